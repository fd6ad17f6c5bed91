// Stand-in for Compose UI's SemanticsProperties: the property keys the code sets directly.
package unnamed;

public final class SemanticsKeys {
    public static final SemanticsKey traversalIndex = new SemanticsKey("TraversalIndex");

    private SemanticsKeys() {
    }
}
