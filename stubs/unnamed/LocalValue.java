// Stand-in for Compose runtime's CompositionLocal made with a default factory and a kind (0 static,
// otherwise dynamic) as some callers name it.
package unnamed;

public class LocalValue extends CompositionLocal {
    public LocalValue(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
