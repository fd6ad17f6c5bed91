// The companion of AngleRange: the angle limits (degrees) of the gesture axes.
package unnamed;

public final class AngleRangeCompanion {
    /** Up to this angle from the horizontal a move counts as horizontal. */
    public final float horizontalMax = 30f;
    /** Up to this angle a move counts as vertical. */
    public final float verticalMax = 90f;
}
