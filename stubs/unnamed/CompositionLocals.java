// Stand-in for Compose UI's platform CompositionLocals under the names some callers use.
package unnamed;

public final class CompositionLocals {
    public static final CompositionLocal LOCAL_DENSITY = LocalDensity.current;

    private CompositionLocals() {
    }
}
