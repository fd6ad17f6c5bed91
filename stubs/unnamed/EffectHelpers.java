// Holder of Compose runtime's rememberCoroutineScope() and DisposableEffect(key1, key2, effect).
package unnamed;

public final class EffectHelpers {
    private EffectHelpers() {
    }

    public static kotlinx.coroutines.CoroutineScope rememberCoroutineScope(Composer composer) {
        return composer.coroutineScope();
    }

    public static void launchEffect(Object key1, Object key2, kotlin.jvm.functions.Function1<Object, Object> effect, Composer composer) {
        composer.disposableEffect(new Object[] {key1, key2}, effect);
    }
}
