// Stand-in for the state a provided content reads through its local (LOCAL): a value holder the
// content gets alongside the captured composition locals.
package unnamed;

public final class ContentState {
    public static final CompositionLocal LOCAL = new CompositionLocal(null);

    public final ValueState value;

    public ContentState(ValueState value) {
        this.value = value;
    }
}
