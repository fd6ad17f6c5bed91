// Holder of androidx.collection's DELETED marker for removed slots of the sparse arrays, and of
// Compose runtime pieces that some callers reach under this name.
package unnamed;

public final class Tombstone {
    public static final Object DELETED = new Object();

    private Tombstone() {
    }

    // Compose runtime's DisposableEffect(key, effect) and LaunchedEffect(key1, key2, block), which
    // some callers reach here (compose; see Composer).
    public static void sideEffect(Object key, ValueSink effect, Composer composer) {
        composer.disposableEffect(new Object[] {key}, effect);
    }

    public static void launchEffect(Object key1, Object key2, BinaryAction block, Composer composer) {
        composer.launchedEffect(new Object[] {key1, key2}, block);
    }

    // Compose runtime's rememberCoroutineScope(): the composition's scope (compose; see Composer).
    public static kotlinx.coroutines.CoroutineScope rememberScope(Composer composer) {
        return composer.coroutineScope();
    }

    // Compose UI's currentValueOf(local) from a modifier node: no composition provides values to
    // nodes here, so the local's default is read.
    public static Object lookup(NodeOwner owner, LocalKey key) {
        return key instanceof CompositionLocal ? ((CompositionLocal) key).defaultValue(null) : null;
    }
}
