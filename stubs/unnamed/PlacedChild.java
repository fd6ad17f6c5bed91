// Stand-in for Compose UI layout's Placeable as MeasurableChild.measureChild returns it.
package unnamed;

public class PlacedChild extends Placeable {
    public PlacedChild(int width, int height) {
        super(width, height);
    }
}
