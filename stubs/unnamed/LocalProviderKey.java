// Stand-in for Compose's ProvidableCompositionLocal as some callers name it: a handle on a
// CompositionLocal whose provides(value) pairs it with a value (a ProvidedValue). Color is a value
// class, so a boxed ColorValue is provided as its packed long, as the readers of colour locals take it.
package unnamed;

public final class LocalProviderKey {
    public final CompositionLocal local;

    public LocalProviderKey(CompositionLocal local) {
        this.local = local;
    }

    public Provided provides(Object value) {
        return new Provided(local, value instanceof ColorValue ? (Object) ((ColorValue) value).value : value);
    }

    /** Compose's ProvidedValue: a local and the value given to it. */
    public static final class Provided {
        public final CompositionLocal local;
        public final Object value;

        public Provided(CompositionLocal local, Object value) {
            this.local = local;
            this.value = value;
        }
    }
}
