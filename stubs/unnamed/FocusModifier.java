// Stand-in for Compose UI's FocusModifier (a focus target): the layout node it is attached to, or
// null while detached.
package unnamed;

public final class FocusModifier {
    public FocusNode layoutNode;

    public FocusModifier(FocusNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}
