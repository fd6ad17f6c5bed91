// Holder for Compose UI text's TextRange equality on packed ranges (TextRange.equals-impl0).
package unnamed;

public final class RangeValues {
    private RangeValues() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
