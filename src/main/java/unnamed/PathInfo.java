/*
 * Holds one parsed folder path or, when built from a kind alone, acts as the comparator for such
 * paths. The comparator reads only the segment lists of its two arguments. name falls back to the
 * whole path when there are no segments. Equality and hashing include kind and every field, so a
 * comparator instance never equals a parsed path.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A folder path split for the folder screen: the path as given, its storage root, the part after
 * the root without outer slashes, its depth below the root, the number of storage roots known
 * when it was parsed, and the segments (root first). Built with only a kind, it is instead the
 * order of such paths (kind 11): by root, then segment by segment ignoring case, parents first.
 */
public final class PathInfo implements Comparator {
    public final byte kind;
    public final String path;
    public final String root;
    public final String relativePath;
    public final int depth;
    public final int rootCount;
    public final List segments;

    /**
     * Leaves every path field null or zero. Such an instance serves only as a comparator and must
     * not itself be passed to compare, which reads segments.
     */
    public PathInfo(byte kind) {
        this.kind = kind;
        this.path = null;
        this.root = null;
        this.relativePath = null;
        this.depth = 0;
        this.rootCount = 0;
        this.segments = null;
    }

    public PathInfo(String path, String root, String relativePath, int depth, int rootCount, List segments) {
        this.kind = 0;
        this.path = path;
        this.root = root;
        this.relativePath = relativePath;
        this.depth = depth;
        this.rootCount = rootCount;
        this.segments = segments;
    }

    /** The last segment, or the root for a path equal to its root. */
    public String name() {
        return segments == null || segments.isEmpty() ? path : (String) segments.get(segments.size() - 1);
    }

    @Override
    public int compare(Object left, Object right) {
        List a = ((PathInfo) left).segments;
        List b = ((PathInfo) right).segments;
        int n = Math.min(a.size(), b.size());
        for (int i = 0; i < n; i++) {
            String x = (String) a.get(i);
            String y = (String) b.get(i);
            // Segments are compared ignoring case first, e.g. "apple" before "Banana". Only on a
            // case-insensitive tie does the exact comparison decide, so "Music" and "music" still
            // get a fixed order.
            int c = x.toLowerCase(Locale.ROOT).compareTo(y.toLowerCase(Locale.ROOT));
            if (c == 0) c = x.compareTo(y);
            if (c != 0) return c;
        }
        // When one list is a prefix of the other, the shorter comes first. For example, segments
        // [root, Music] sort before their child [root, Music, Rock].
        return Integer.compare(a.size(), b.size());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PathInfo)) return false;
        PathInfo p = (PathInfo) o;
        return kind == p.kind && depth == p.depth && rootCount == p.rootCount
                && java.util.Objects.equals(path, p.path) && java.util.Objects.equals(root, p.root)
                && java.util.Objects.equals(relativePath, p.relativePath) && java.util.Objects.equals(segments, p.segments);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(kind, path, root, relativePath, depth, rootCount, segments);
    }

    @Override
    public String toString() {
        return "PathInfo(path=" + path + ", root=" + root + ", relativePath=" + relativePath + ", depth=" + depth + ")";
    }
}
