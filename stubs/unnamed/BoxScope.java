// Stand-in for Compose foundation's BoxScope as the box content reads it: the alignment the box
// gives its children (Alignment.TopStart unless the box says otherwise).
package unnamed;

public final class BoxScope implements ContentScope {
    public static final BoxScope DEFAULT = new BoxScope("Alignment.TopStart");

    public final Object alignment;

    public BoxScope(Object alignment) {
        this.alignment = alignment;
    }
}
