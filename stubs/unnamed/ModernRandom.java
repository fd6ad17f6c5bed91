// Stand-in for the Kotlin stdlib's PlatformThreadLocalRandom: the bits come from ThreadLocalRandom.
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ModernRandom extends RandomImpl {
    @Override
    public Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
