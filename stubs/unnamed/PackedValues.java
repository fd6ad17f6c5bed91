// Stand-in for Compose UI unit's TextUnit.getValue: the float kept in the low 32 bits of a
// packed TextUnit.
package unnamed;

public final class PackedValues {
    private PackedValues() {
    }

    public static float getValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
