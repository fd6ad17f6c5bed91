// Stand-in for Compose's ProvidableCompositionLocal: a key for values provided down the
// composition, with a default made by a factory (a no-argument function) when nothing is provided.
package unnamed;

public class CompositionLocal {
    public final Object defaultFactory;

    public CompositionLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    @SuppressWarnings("unchecked")
    public Object defaultValue(Composer composer) {
        if (defaultFactory instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<Object>) defaultFactory).invoke();
        }
        return defaultFactory;
    }
}
