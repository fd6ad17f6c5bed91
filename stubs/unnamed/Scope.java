// Stand-in for Compose UI's DragAndDropEvent: where the drag is, in root coordinates (packed
// offset).
package unnamed;

public final class Scope {
    public final long positionInRoot;

    public Scope(long positionInRoot) {
        this.positionInRoot = positionInRoot;
    }
}
