/*
 * Exception whose message depends on the constructor byte: 1 gives the coroutine-scope message,
 * and any other value gives the rememberCoroutineScope one.
 */
package unnamed;

public final class ScopeLeftCompositionException extends LeftCompositionException {
    public ScopeLeftCompositionException(byte b) {
        super(b == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", (byte) 1);
    }
}
