// Stand-in for the Kotlin stdlib's FallbackThreadLocalRandom (Android before 34): one java.util.Random
// per thread.
package unnamed;

import java.util.Random;

public final class LegacyRandom extends RandomImpl {
    private final ThreadLocal<Random> implStorage = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    @Override
    public Random getImpl() {
        return implStorage.get();
    }
}
