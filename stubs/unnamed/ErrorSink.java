// Stand-in for the receiver of a coroutine's cancellation cause as a kotlinx.coroutines
// onCancellation handler hands it on.
package unnamed;

public interface ErrorSink {
    void report(Throwable cause);
}
