/*
 * Holds a shared coroutine dispatcher, set to Dispatchers.Unconfined.
 */
package unnamed;

public abstract class SharedValues {
    public static final kotlinx.coroutines.CoroutineDispatcher VALUE_SOURCE;

    static {
        VALUE_SOURCE = kotlinx.coroutines.Dispatchers.getUnconfined();
    }
}
