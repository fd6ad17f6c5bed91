/*
 * Gives random ints and doubles by delegating to one shared implementation chosen at class load
 * from the runtime SDK version.
 */
package unnamed;

public abstract class RandomSource {

    public static final DefaultRandomSource DEFAULT_INSTANCE =
            new DefaultRandomSource();

    public static final RandomImpl IMPLEMENTATION;

    static {
        Integer sdkVersion = RuntimeInfo.sdkVersion;
        // A known SDK below 34 picks LegacyRandom; a null version or 34 and up picks ModernRandom.
        IMPLEMENTATION = sdkVersion != null && sdkVersion.intValue() < 34
                ? new LegacyRandom()
                : new ModernRandom();
    }

    public RandomSource() {}

    public int next(final int bits) {
        return IMPLEMENTATION.next(bits);
    }

    // Combines 26 + 27 random bits into a double in [0, 1)
    public double nextDouble() {
        final long hi = ((long) next(26)) << 27;
        final long lo = (long) next(27);
        return (double) (hi + lo) / 9007199254740992.0;
    }

    public RandomSource(int unused) {}
}
