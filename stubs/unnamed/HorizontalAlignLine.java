// Stand-in for Compose UI's HorizontalAlignmentLine: an alignment line at a y position.
package unnamed;

public final class HorizontalAlignLine extends AlignLine {
    public HorizontalAlignLine(kotlin.jvm.functions.Function2<Object, Object, Object> merger) {
        super(merger);
    }
}
