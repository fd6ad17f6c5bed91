// Stand-in for the Compose UI node callbacks merged under one class and picked by kind; kind 12 is a
// border node's draw-cache builder. No rendering here (plain stand-in): it hands the node back.
package unnamed;

public final class NodeLambda {
    public final Object node;
    public final byte kind;

    public NodeLambda(Object node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    public Object invoke(CacheDrawScope scope) {
        return node;
    }
}
