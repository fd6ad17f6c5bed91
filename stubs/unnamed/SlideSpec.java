// Stand-in for Compose animation's Slide: the offset function (full size to offset) and the animation spec.
package unnamed;

public final class SlideSpec {
    public final Object slideOffset;
    public final Object animationSpec;

    public SlideSpec(Object slideOffset, Object animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SlideSpec)) return false;
        SlideSpec o = (SlideSpec) other;
        return java.util.Objects.equals(slideOffset, o.slideOffset) && java.util.Objects.equals(animationSpec, o.animationSpec);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(slideOffset, animationSpec);
    }

    @Override
    public String toString() {
        // Compose's data class Slide prints its name as "Slide(", not "SlideSpec(".
        return "SlideSpec(slideOffset=" + slideOffset + ", animationSpec=" + animationSpec + ")";
    }
}
