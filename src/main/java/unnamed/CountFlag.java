/*
 * An immutable value that pairs an int count with a boolean flag and compares both fields. NONE is
 * the instance with count zero and flag false.
 */
package unnamed;

public final class CountFlag {

    public static final CountFlag NONE = new CountFlag(0, false);
    public final int count;
    public final boolean flag;

    public CountFlag(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CountFlag.class != obj.getClass()) {
            return false;
        }
        CountFlag other = (CountFlag) obj;
        if (this.count != other.count || this.flag != other.flag) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Puts the flag in the low bit. Count 3 with flag true hashes to 7, and with flag false to
        // 6.
        return (this.count << 1) + (this.flag ? 1 : 0);
    }
}
