// Stand-in for Compose foundation's saved scroll/drag state pair: the orientation and a fraction.
// SAVER restores it from the list [fraction, isVertical] (TypedMapper kind 22).
package unnamed;

public final class ValuePair {
    public static final Object SAVER = new TypedMapper((byte) 22);

    public final Axis orientation;
    public final float fraction;

    public ValuePair(Axis orientation, float fraction) {
        this.orientation = orientation;
        this.fraction = fraction;
    }
}
