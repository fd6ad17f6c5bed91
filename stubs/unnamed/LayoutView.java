// Stand-in for Compose UI's AndroidComposeView as a layout host: the layout direction its parent
// passes down.
package unnamed;

public class LayoutView {
    public Direction parentLayoutDirection = Direction.Ltr;

    public void setParentLayoutDirection(Direction direction) {
        this.parentLayoutDirection = direction;
    }
}
