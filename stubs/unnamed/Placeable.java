// Stand-in for Compose UI layout's Placeable: a measured child (its size) and where its parent put
// it (placeAt).
package unnamed;

public class Placeable {
    public final int width;
    public final int height;
    public int x;
    public int y;
    public boolean placed;

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
        this.placed = true;
    }
}
