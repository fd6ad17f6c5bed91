// Stand-in for the Kotlin stdlib's AbstractPlatformRandom: random bits taken from a java.util.Random.
package unnamed;

import java.util.Random;

public abstract class RandomImpl {
    public abstract Random getImpl();

    /** The top bits of a random int, as many as asked (0 gives 0). */
    public int next(int bits) {
        return (getImpl().nextInt() >>> (32 - bits)) & (-bits >> 31);
    }
}
