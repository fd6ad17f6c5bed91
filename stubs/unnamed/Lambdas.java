// Stand-in for Compose runtime's rememberComposableLambda as some callers name it.
package unnamed;

public final class Lambdas {
    private Lambdas() {
    }

    public static ComposableLambdaHolder rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }
}
