// The function a ProviderNodeElement's node calls for the value it provides to its owner.
package unnamed;

public interface ProviderFunction {
    Object provide(NodeOwner owner);
}
