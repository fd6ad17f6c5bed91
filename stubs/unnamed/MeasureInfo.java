// Stand-in for Compose foundation text's Selection: start and end anchors and whether the
// selection runs backwards.
package unnamed;

public final class MeasureInfo {
    public final MeasureAnchor start;
    public final MeasureAnchor end;
    public final boolean handlesCrossed;

    public MeasureInfo(MeasureAnchor start, MeasureAnchor end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }
}
