/*
 * A stateless element that creates an IntrinsicSizeNode with size Min and enforceIncoming on, and
 * sets those same two values again on update. Every instance is equal to every other.
 */
package unnamed;

final class IntrinsicWidthElement extends ElementBase {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof IntrinsicWidthElement ? (IntrinsicWidthElement) other : null) != null;
    }

    @Override
    public final Node create() {
        IntrinsicSizeNode node = new IntrinsicSizeNode((byte) 0);
        node.size = IntrinsicSize.Min;
        node.enforceIncoming = true;
        return node;
    }

    @Override
    public final int hashCode() {
        // Hashes the two fixed node settings, so every instance has the same hash, which agrees
        // with equals.
        return Boolean.hashCode(true) + (IntrinsicSize.Min.hashCode() * 31);
    }

    @Override
    public final void update(Node node) {
        IntrinsicSizeNode sizeNode = (IntrinsicSizeNode) node;
        sizeNode.size = IntrinsicSize.Min;
        sizeNode.enforceIncoming = true;
    }

    public IntrinsicWidthElement() {
    }
}
