// Stand-in for Compose runtime's staticCompositionLocalOf: a CompositionLocal with a default
// factory (a no-argument function).
package unnamed;

public class StaticValueLocal extends CompositionLocal {
    public StaticValueLocal(Object defaultFactory) {
        super(defaultFactory);
    }
}
