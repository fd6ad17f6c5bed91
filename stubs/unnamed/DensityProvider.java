// Stand-in for Compose UI unit's Density interface (DensityScale is the plain implementation).
package unnamed;

public interface DensityProvider {
    float getDensity();

    float getFontScale();
}
