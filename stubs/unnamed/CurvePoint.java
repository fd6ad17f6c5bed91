// Stand-in for Compose animation's spline FlingResult: the curve's value (distance coefficient)
// and its slope (velocity coefficient) at a point of a fling.
package unnamed;

public final class CurvePoint {
    public final float value;
    public final float derivative;

    public CurvePoint(float value, float derivative) {
        this.value = value;
        this.derivative = derivative;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CurvePoint && Float.compare(((CurvePoint) o).value, value) == 0
                && Float.compare(((CurvePoint) o).derivative, derivative) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value) * 31 + Float.hashCode(derivative);
    }

    @Override
    public String toString() {
        return "FlingResult(distanceCoefficient=" + value + ", velocityCoefficient=" + derivative + ")";
    }
}
