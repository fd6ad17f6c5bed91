// Stand-in for Compose UI graphics' ImageVector: a named vector icon with its size, viewport and
// filled paths (kept as data; nothing is drawn).
package unnamed;

import java.util.List;

public final class ImageVector {
    /** One filled path of the icon. */
    public static final class VectorPath {
        public final List<?> nodes;
        public final Object fill;

        public VectorPath(List<?> nodes, Object fill) {
            this.nodes = nodes;
            this.fill = fill;
        }
    }

    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final List<VectorPath> paths;

    public ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, List<VectorPath> paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        this.paths = paths;
    }

    /**
     * Only toString is overridden; Compose's ImageVector compares by content in equals and
     * hashCode, while these compare by identity.
     */
    @Override
    public String toString() {
        return "ImageVector(" + name + ")";
    }
}
