// Stand-in for Compose foundation's InteractionSource: where the interactions of a component
// (press, focus, drag) are observed.
package unnamed;

public interface InteractionScope {
}
