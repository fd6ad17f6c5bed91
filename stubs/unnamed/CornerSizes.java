// Stand-in for Compose foundation's CornerSize constants: ZeroCornerSize and a full (50%) corner.
package unnamed;

public final class CornerSizes {
    /**
     * A 0 dp size here; Compose's ZeroCornerSize is a separate object, printed as ZeroCornerSize.
     */
    public static final CornerSize ZERO = new CornerSize(0f, false);
    public static final CornerSize FULL = new CornerSize(50f, true);

    private CornerSizes() {
    }
}
