// Holder handing on to kotlinx.coroutines' Dispatchers.Default as the app tree's DefaultDispatcher
// names it.
package unnamed;

public final class DispatchersHolder {
    public static final DefaultDispatcher defaultDispatcher = DefaultDispatcher.Default;

    private DispatchersHolder() {
    }
}
