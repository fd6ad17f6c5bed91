package unnamed;

public abstract class SharedValues {
    public static final kotlinx.coroutines.CoroutineDispatcher VALUE_SOURCE;

    static {
        // Initializes Schedulers before the value source is read
        kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = aw0.a;
        VALUE_SOURCE = kotlinx.coroutines.Dispatchers.getUnconfined();
    }
}
