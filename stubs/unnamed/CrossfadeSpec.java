// Stand-in for Coil's crossfade setting of a request: off, or on with a duration.
package unnamed;

public final class CrossfadeSpec {
    public static final CrossfadeSpec NONE = new CrossfadeSpec(0);

    public final int durationMillis;

    public CrossfadeSpec(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
