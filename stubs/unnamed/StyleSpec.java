// Stand-in for Compose foundation's MagnifierStyle: the magnifier's size, corner radius, elevation
// and zoom; DEFAULT is MagnifierStyle.Default (all unspecified: the platform's defaults).
package unnamed;

public final class StyleSpec {
    public static final StyleSpec DEFAULT = new StyleSpec(0L, Float.NaN, Float.NaN, Float.NaN);

    public final long size;
    public final float cornerRadius;
    public final float elevation;
    public final float zoom;

    public StyleSpec(long size, float cornerRadius, float elevation, float zoom) {
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.zoom = zoom;
    }
}
