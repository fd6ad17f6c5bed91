// Stand-in for Compose UI's node marker (ComposeUiNode / DelegatableNode base) of the layout tree.
package unnamed;

public interface NodeBase {
}
