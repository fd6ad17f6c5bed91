// Stand-in for Guava's ListenableFuture as the code names it; it is Guava's interface, so the
// futures here work with Guava's Futures.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableResult extends ListenableFuture {
}
