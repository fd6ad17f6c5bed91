// Stand-in for Compose animation's Scale: the scale, the transform origin (packed) and the animation spec.
package unnamed;

public final class ScaleSpec {
    public final float scale;
    public final long transformOrigin;
    public final Object animationSpec;

    public ScaleSpec(float scale, long transformOrigin, Object animationSpec) {
        this.scale = scale;
        this.transformOrigin = transformOrigin;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScaleSpec)) return false;
        ScaleSpec o = (ScaleSpec) other;
        return Float.compare(scale, o.scale) == 0 && transformOrigin == o.transformOrigin && java.util.Objects.equals(animationSpec, o.animationSpec);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(scale, transformOrigin, animationSpec);
    }

    @Override
    public String toString() {
        // Prints as ScaleSpec(...), where Compose's data class Scale prints as Scale(...).
        return "ScaleSpec(scale=" + scale + ", transformOrigin=" + transformOrigin + ", animationSpec=" + animationSpec + ")";
    }
}
