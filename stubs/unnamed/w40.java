// kotlinx.coroutines.CancellableContinuation under its scrambled name, with s(cause) = cancel(cause).
package unnamed;

public interface w40 {
    boolean s(Throwable cause);
}
