// Stand-in for Compose UI unit's TextUnitType value class: 0 Unspecified, 1 << 32 Sp, 2 << 32 Em.
package unnamed;

public final class UnitType {
    public final long type;
    /** The same packed type, as some callers name it. */
    public final long code;

    public UnitType(long type) {
        this.type = type;
        this.code = type;
    }

    public static boolean sameType(long a, long b) {
        return a == b;
    }

    public static boolean same(long a, long b) {
        return a == b;
    }

    public static String nameOf(long type) {
        if (type == 0L) return "Unspecified";
        if (type == 4294967296L) return "Sp";
        if (type == 8589934592L) return "Em";
        return "Invalid";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnitType && ((UnitType) o).type == type;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(type);
    }

    @Override
    public String toString() {
        return nameOf(type);
    }
}
