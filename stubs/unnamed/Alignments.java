// Stand-in for Compose foundation's Arrangement constants (Top, Start, End), a lazy layout's visible
// slots and the shape token of Material's segmented buttons, under one name.
package unnamed;

public final class Alignments {
    private Alignments() {
    }

    // A lazy layout's visible slots at an offset (compose): the measurer's laid-out slots.
    public static java.util.List slotsFor(Measurer measurer, Object constraints, int offset, Object extra) {
        return new java.util.ArrayList<>(measurer.visible);
    }

    /** Arrangement.Top: the items packed at the start of the column (spacedBy(0, Top)). */
    public static final SpacedArrangement top = new SpacedArrangement(0f, new AlignmentRule((byte) 7));

    /** Arrangement.Start and Arrangement.End of a row: the items packed at one end (spacedBy(0, ...)). */
    public static final SpacedArrangement START = new SpacedArrangement(0f, AxisAlignment.START);
    public static final SpacedArrangement END = new SpacedArrangement(0f, AxisAlignment.END);

    /** Material's shape token of the segmented buttons (ShapeKeyTokens.CornerFull), for ShapeResolver. */
    public static final String CHIP_SHAPE = "CornerFull";
}
