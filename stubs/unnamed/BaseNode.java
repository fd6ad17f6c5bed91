// Stand-in for Compose UI's Modifier.Node as the node classes extend it: told when it joins
// (onAttach) and leaves (onDetach) a live modifier chain.
package unnamed;

public abstract class BaseNode extends Node {
    public BaseNode() {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }
}
