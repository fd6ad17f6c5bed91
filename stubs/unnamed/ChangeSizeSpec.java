// Stand-in for Compose animation's ChangeSize: the alignment, the size function, the animation spec and whether the content is clipped.
package unnamed;

public final class ChangeSizeSpec {
    public final Object alignment;
    public final Object size;
    public final Object animationSpec;
    public final boolean clip;

    public ChangeSizeSpec(Object alignment, Object size, Object animationSpec, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeSizeSpec)) return false;
        ChangeSizeSpec o = (ChangeSizeSpec) other;
        return java.util.Objects.equals(alignment, o.alignment) && java.util.Objects.equals(size, o.size) && java.util.Objects.equals(animationSpec, o.animationSpec) && clip == o.clip;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(alignment, size, animationSpec, clip);
    }

    @Override
    public String toString() {
        // Prints the name ChangeSizeSpec here, whereas the toString of Compose's ChangeSize data
        // class begins with ChangeSize.
        return "ChangeSizeSpec(alignment=" + alignment + ", size=" + size + ", animationSpec=" + animationSpec + ", clip=" + clip + ")";
    }
}
