// Stand-in for Compose UI layout's Placeable: the measured size, and where it was placed.
package unnamed;

public class PlacedItem {
    public final int width;
    public final int height;
    public int x;
    public int y;
    public boolean placed;

    public PlacedItem(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
        this.placed = true;
    }
}
