package unnamed;

public abstract class SharedValues {
    public static final ValueSource VALUE_SOURCE;

    static {
        // Initializes Schedulers before the value source is read
        xr0 coroutineDispatcher = Schedulers.DEFAULT;
        VALUE_SOURCE = SharedValue.LOCAL_KEY;
    }
}
