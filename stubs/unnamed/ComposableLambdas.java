// Stand-in for Compose runtime's rememberComposableLambda / composableLambda: a remembered
// ComposableLambdaHolder under the key, whose block is updated to the one of this pass.
package unnamed;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambdaHolder rememberComposableLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        ComposableLambdaHolder holder;
        if (remembered instanceof ComposableLambdaHolder) {
            holder = (ComposableLambdaHolder) remembered;
            holder.update(block);
        } else {
            // Always created with tracked set, as there is no tracked argument, and any remembered
            // value that is not a holder is replaced.
            holder = new ComposableLambdaHolder(key, true, block);
            composer.updateRememberedValue(holder);
        }
        return holder;
    }

    public static ComposableLambdaHolder rememberLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambdaHolder remember(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambdaHolder composableLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambdaHolder rememberComposable(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }
}
