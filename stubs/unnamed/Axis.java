// Stand-in for Compose foundation's Orientation (of a scroll or drag): Vertical or Horizontal.
package unnamed;

public enum Axis {
    Vertical,
    Horizontal
}
