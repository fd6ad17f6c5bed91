// Stand-in for Coil's Dimension: one side of an image Size, in pixels or left undefined
// (UnsetDimension).
package unnamed;

public interface Dimension {
}
