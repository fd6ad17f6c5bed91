// Stand-in for Compose foundation's WindowInsets interface, under the names UnionMeasurer uses:
// the top (min width), bottom (min height), left (max width) and right (max height) insets in
// pixels.
package unnamed;

public interface InsetsMeasurer {
    int getMinIntrinsicWidth(DensityScale density);

    int getMinIntrinsicHeight(DensityScale density);

    int getMaxIntrinsicWidth(DensityScale density, Direction direction);

    int getMaxIntrinsicHeight(DensityScale density, Direction direction);
}
