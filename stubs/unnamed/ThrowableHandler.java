// Stand-in for kotlinx.coroutines' CompletionHandler, (Throwable?) -> Unit.
package unnamed;

public interface ThrowableHandler {
    void handle(Throwable cause);
}
