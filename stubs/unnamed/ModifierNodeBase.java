// Stand-in for Compose UI's DelegatableNode marker: a node of a modifier chain.
package unnamed;

public interface ModifierNodeBase {
}
