// Stand-in for a Compose layout position rule: where an item of measuredSize goes along an axis
// of the packed available size (width high, height low 32 bits).
package unnamed;

public interface PositionCalculator {
    int arrange(DensityProvider density, long packedSize, int measuredSize);
}
