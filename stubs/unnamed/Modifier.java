// Stand-in for Compose UI's Modifier as most callers name it; every stand-in modifier is one.
package unnamed;

public interface Modifier extends UiModifier {
}
