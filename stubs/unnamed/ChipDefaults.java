// Stand-in for Compose Material3's SegmentedButtonDefaults object (callers only touch INSTANCE).
package unnamed;

public final class ChipDefaults {
    public static final ChipDefaults INSTANCE = new ChipDefaults();

    private ChipDefaults() {
    }
}
