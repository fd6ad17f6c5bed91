// The mode a ProviderNodeElement hands to its node.
package unnamed;

public enum NodeMode {
    Default,
    Override
}
