// Stand-in for Compose UI text's MultiParagraph: the intrinsics laid out within constraints, up to
// maxLines lines.
package unnamed;

public final class Sizing {
    public final Owner intrinsics;
    public final long constraints;
    public final int maxLines;
    public final int overflow;

    public Sizing(Owner intrinsics, long constraints, int maxLines, int overflow) {
        this.intrinsics = intrinsics;
        this.constraints = constraints;
        this.maxLines = maxLines;
        this.overflow = overflow;
    }
}
