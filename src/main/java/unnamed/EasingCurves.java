/*
 * Holds the two cubic easing curves for the crystal animation as shared constants. The private
 * constructor prevents instances.
 */
package unnamed;

/**
 * The easing curves of the crystal animation that PathDrawer draws: APPEAR eases the crystal in,
 * ROTATION its turn. Both are the standard fast-out-slow-in curve.
 */
public final class EasingCurves {
    public static final CubicEasing APPEAR = new CubicEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final CubicEasing ROTATION = new CubicEasing(0.4f, 0.0f, 0.2f, 1.0f);

    private EasingCurves() {
    }
}
