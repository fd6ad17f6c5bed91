// Stand-in for Media3's TrackSelectorResult: which renderers play which track selections.
package unnamed;

public final class TrackSelectorResult {
    public final int length;
    public final TrackSelection[] selections;

    public TrackSelectorResult(TrackSelection[] selections) {
        this.selections = selections;
        this.length = selections.length;
    }
}
