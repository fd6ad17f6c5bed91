// The angle ranges of the gesture axes, through its companion.
package unnamed;

public final class AngleRange {
    public static final AngleRangeCompanion Companion = new AngleRangeCompanion();

    private AngleRange() {
    }
}
