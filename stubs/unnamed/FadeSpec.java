// Stand-in for Compose animation's Fade: the alpha to fade from or to, and the animation spec.
package unnamed;

public final class FadeSpec {
    public final float alpha;
    public final Object animationSpec;

    public FadeSpec(float alpha, Object animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FadeSpec)) return false;
        FadeSpec o = (FadeSpec) other;
        return Float.compare(alpha, o.alpha) == 0 && java.util.Objects.equals(animationSpec, o.animationSpec);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(alpha, animationSpec);
    }

    @Override
    public String toString() {
        // Gives text starting FadeSpec(, where Compose's Fade data class gives Fade(alpha=...,
        // animationSpec=...).
        return "FadeSpec(alpha=" + alpha + ", animationSpec=" + animationSpec + ")";
    }
}
