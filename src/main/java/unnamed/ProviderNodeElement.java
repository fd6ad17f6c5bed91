/*
 * Describes a node by three values: an owner key, a provider function and a mode. create builds a
 * new ProviderNode carrying them, and update writes the same three values onto an existing node.
 * equals compares the key and provider with ObjectUtils.areEqual and the mode by reference.
 * hashCode calls hashCode on all three fields, so each must be non-null.
 */
package unnamed;

final class ProviderNodeElement extends ElementBase {
    public final NodeOwner ownerKey;
    public final ProviderFunction provider;
    public final NodeMode mode;

    public ProviderNodeElement(NodeOwner ownerKey, ProviderFunction provider, NodeMode mode) {
        this.ownerKey = ownerKey;
        this.provider = provider;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderNodeElement)) {
            return false;
        }
        ProviderNodeElement providerNodeElement = (ProviderNodeElement) other;
        return ObjectUtils.areEqual(this.ownerKey, providerNodeElement.ownerKey) && ObjectUtils.areEqual(this.provider, providerNodeElement.provider) && this.mode == providerNodeElement.mode;
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode() + HashUtil.combineBoolean((this.provider.hashCode() + (this.ownerKey.hashCode() * 31)) * 31, 31, false);
    }

    @Override
    public final Node create() {
        ProviderNode providerNode = new ProviderNode();
        providerNode.ownerKey = this.ownerKey;
        providerNode.provider = this.provider;
        providerNode.mode = this.mode;
        return providerNode;
    }

    @Override
    public final void update(Node node) {
        // The cast throws ClassCastException unless node is a ProviderNode, such as one made by
        // create.
        ProviderNode providerNode = (ProviderNode) node;
        providerNode.ownerKey = this.ownerKey;
        providerNode.provider = this.provider;
        providerNode.mode = this.mode;
    }
}
