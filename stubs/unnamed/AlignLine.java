// Stand-in for Compose UI's AlignmentLine: a line a layout may report a position for; the merger
// combines two positions of the same line.
package unnamed;

public abstract class AlignLine {
    public final kotlin.jvm.functions.Function2<Object, Object, Object> merger;

    protected AlignLine(kotlin.jvm.functions.Function2<Object, Object, Object> merger) {
        this.merger = merger;
    }
}
