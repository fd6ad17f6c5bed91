// Stand-in for the scroll position a bring-into-view request computes against: the current scroll
// offset (pixels) along the scroll axis.
package unnamed;

public final class Pointer {
    public float position;
}
