// Stand-in for Compose UI unit's Density: pixels per dp and the font scale.
package unnamed;

public final class ScreenDensity {
    public final float density;
    public final float fontScale;

    public ScreenDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}
