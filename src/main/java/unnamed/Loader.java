package unnamed;

/** Merges source into target when AppTasks stage 9 runs it; result keeps the merged value. */
public final class Loader {
    public final Object source;
    public final Object target;
    public Object result;

    public Loader(Object source, Object target) {
        this.source = source;
        this.target = target;
    }
}
