/*
 * Pairs an int value with an inclusive flag; DEFAULT is value 0, exclusive.
 */
package unnamed;

public final class Bound {

    public static final Bound DEFAULT;

    public final boolean inclusive;

    public final int value;

    static {
        DEFAULT = new Bound(0, false);
    }

    public Bound(int value, boolean inclusive) {
        this.inclusive = inclusive;
        this.value = value;
    }
}
