// Stand-in for Compose UI's cache of a border's drawing objects (kept by ShapeNode, filled while drawing).
package unnamed;

public final class NodeCache {
}
