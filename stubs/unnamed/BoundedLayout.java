// Stand-in for a resolved layout result that knows its bounds (a Compose layout's bounds in its
// parent), or null bounds when it is not placed.
package unnamed;

public interface BoundedLayout {
    Rect2 getBounds();
}
