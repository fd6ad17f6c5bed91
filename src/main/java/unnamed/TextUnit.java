/*
 * Wraps a packed long that stores a text-size unit in bits 32 to 39 and the float bits of the size
 * in the low 32 bits. The static helpers decode such longs without boxing. Type index 0 is
 * unspecified, 1 is sp and 2 is em.
 */
package unnamed;

public final class TextUnit {
    public final long packedValue;

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean packedEquals(long a, long b) {
        return a == b;
    }

    public static final long getUnitType(long j) {
        // The type byte indexes unitTypes, so any index above 2 throws
        // ArrayIndexOutOfBoundsException.
        return unitTypes[(int) ((j & 0xFF00000000L) >>> 32)].code;
    }

    public static final float getValue(long j) {
        return Float.intBitsToFloat((int) (j & 0xFFFFFFFFL));
    }

    public static final boolean isEm(long j) {
        return (j & 0xFF00000000L) == 0x0200000000L;
    }

    /**
     * For example, 0x141800000 has type index 1 and value bits 0x41800000, which is 16.0f, so the
     * result is "16.0.sp".
     */
    public static String formatPacked(long packedValue) {
        long unitType = getUnitType(packedValue);
        return UnitType.sameType(unitType, 0L) ? "Unspecified"
                : UnitType.sameType(unitType, 4294967296L) ? getValue(packedValue) + ".sp"
                : UnitType.sameType(unitType, 8589934592L) ? getValue(packedValue) + ".em"
                : "Invalid";
    }

    public static final UnitType[] unitTypes = {new UnitType(0L), new UnitType(4294967296L), new UnitType(8589934592L)};

    public static final long UNSPECIFIED_VALUE = QueueUiKt.packColor(0L, Float.NaN);

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TextUnit) {
            long otherPacked = ((TextUnit) other).packedValue;
            if (this.packedValue == otherPacked) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatPacked(this.packedValue);
    }
}
