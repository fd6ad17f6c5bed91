// Stand-in for Compose's ProvidableCompositionLocal: a key for values provided down the
// composition, with a default made by a factory (a no-argument function) when nothing is provided.
package unnamed;

public class CompositionLocal extends LocalKey {
    public final Object defaultFactory;

    public CompositionLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The kind byte tells static (0) from dynamic locals; both behave alike here. */
    public CompositionLocal(Object defaultFactory, byte kind) {
        this(defaultFactory);
    }

    @SuppressWarnings("unchecked")
    public Object defaultValue(Composer composer) {
        if (defaultFactory instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<Object>) defaultFactory).invoke();
        }
        return defaultFactory;
    }
}
