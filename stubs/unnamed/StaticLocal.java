// Stand-in for Compose's StaticProvidableCompositionLocal (staticCompositionLocalOf): a
// CompositionLocal whose default comes from its factory; static and dynamic behave alike here.
package unnamed;

public class StaticLocal extends CompositionLocal {
    public StaticLocal(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
