// The node of a ProviderNodeElement: its owner key, the providing function and the mode.
package unnamed;

public final class ProviderNode extends Node {
    public NodeOwner ownerKey;
    public ProviderFunction provider;
    public NodeMode mode;
}
