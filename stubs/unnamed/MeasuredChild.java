// Stand-in for Compose UI layout's Placeable as LayoutChild.measure returns it.
package unnamed;

public class MeasuredChild extends Placeable {
    public MeasuredChild(int width, int height) {
        super(width, height);
    }
}
