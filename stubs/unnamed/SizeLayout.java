// Stand-in for the measure policy of a Compose layout that reports one alignment line across its
// middle, for its orientation.
package unnamed;

public class SizeLayout {
    public final Axis orientation;

    public SizeLayout(Axis orientation) {
        this.orientation = orientation;
    }
}
