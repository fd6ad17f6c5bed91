// Stand-in for Compose foundation's SelectionManager (of a SelectionContainer) as its magnifier
// modifier captures it: the magnifier's center is computed from it.
package unnamed;

public class ActionHolder {
}
