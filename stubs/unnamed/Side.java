// Stand-in for Compose foundation's SelectionHandleAnchor: the side of the handle its position
// anchors to.
package unnamed;

public enum Side {
    Left,
    Middle,
    Right
}
