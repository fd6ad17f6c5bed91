// Stand-in for Compose UI's Shape: the outline of a shape at a size (packed Size), layout direction and density.
package unnamed;

public interface ShapeSpec {
    Object createOutline(long size, int layoutDirection, RenderScope density);
}
