// Stand-in for Compose UI's DrawTransform: scale about a pivot (packed Offset).
package unnamed;

public interface CanvasTransform {
    /**
     * Scale only; Compose's DrawTransform also translates, rotates, insets and clips.
     */
    void scale(float scaleX, float scaleY, long pivot);
}
