// Holder of Compose UI text's TextRange packing: start in the high 32 bits, end in the low.
package unnamed;

public final class Limits {
    public static final int BASE = 32;

    private Limits() {
    }
}
