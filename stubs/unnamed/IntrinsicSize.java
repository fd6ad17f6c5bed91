// Holder of Compose foundation's IntrinsicSize constants (the values of IntrinsicMode).
package unnamed;

public final class IntrinsicSize {
    public static final IntrinsicMode Min = IntrinsicMode.Min;
    public static final IntrinsicMode Max = IntrinsicMode.Max;

    private IntrinsicSize() {
    }
}
