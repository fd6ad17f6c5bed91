// Stand-in for Compose's derivedStateOf as GradientSpanStyle (Compose's ShaderBrushSpan) calls it:
// a state whose value is the calculation's result when read.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyUtils {
    private LazyUtils() {
    }

    public static LazyShader lazy(Function0<?> calculation) {
        // Each getValue runs the calculation again, unlike Compose's derivedStateOf, which caches
        // its result until a state it read changes.
        return calculation::invoke;
    }
}
