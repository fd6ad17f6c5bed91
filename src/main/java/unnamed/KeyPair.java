/*
 * Describes a node that holds two ValueSink references. create builds a fresh PairNode from them,
 * and update writes them into an existing PairNode, so a node can be reused when the pair changes.
 */
package unnamed;

final class KeyPair extends ElementBase {
    public final ValueSink first;
    public final ValueSink second;

    public KeyPair(ValueSink first, ValueSink second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Node create() {
        PairNode node = new PairNode();
        node.first = first;
        node.second = second;
        return node;
    }

    @Override
    public final void update(Node state) {
        PairNode node = (PairNode) state;
        node.first = first;
        node.second = second;
    }

    @Override
    public final int hashCode() {
        // Example: with first null and second hashing to 5, the result is 0 * 31 + 5 = 5.
        int result = (first != null ? first.hashCode() : 0) * 31;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof KeyPair)) {
            return false;
        }

        KeyPair keyPair = (KeyPair) other;

        // Sinks are compared by reference, which agrees with hashCode because identical references
        // hash the same.
        if (first != keyPair.first) {
            return false;
        }

        if (second != keyPair.second) {
            return false;
        }
        return true;
    }
}
