// Stand-in for Compose UI graphics' sealed PathNode: a vector path command; the flags say whether
// it is a quad (1) and/or a curve (2).
package unnamed;

public abstract class PathSegment {
    public final int flags;

    protected PathSegment(int flags) {
        this.flags = flags;
    }

    public boolean isQuad() {
        return (flags & 1) != 0;
    }

    public boolean isCurve() {
        return (flags & 2) != 0;
    }
}
