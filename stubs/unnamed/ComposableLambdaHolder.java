// Stand-in for Compose's ComposableLambdaImpl (composableLambdaInstance): wraps a composable body
// in a restart group under its key and calls it with the composer and changed flags.
package unnamed;

public final class ComposableLambdaHolder implements ComposableFunction, ContentBuilder, BinaryAction,
        kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableLambdaHolder(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public void update(Object block) {
        this.block = block;
    }

    /**
     * Unlike Compose's ComposableLambdaImpl, tracked is ignored, the changed flags reach the body
     * as given and endRestartGroup's scope is dropped, so nothing restarts this lambda alone.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = Composer.invokeBody(block, c, ((Number) changed).intValue());
        c.endRestartGroup();
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object first, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) block).invoke(first, c, changed);
        c.endRestartGroup();
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) block).invoke(first, second, c, changed);
        c.endRestartGroup();
        return result;
    }
}
