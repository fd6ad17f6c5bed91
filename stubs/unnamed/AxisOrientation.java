// Stand-in for Compose foundation's Orientation: the axis a layout or a gesture runs along.
package unnamed;

public enum AxisOrientation {
    Vertical,
    Horizontal
}
