// Stand-in for the parts of Compose runtime's ComposerImpl that a nested recomposition swaps: the
// current recompose scope and whether changes are being recorded.
package unnamed;

public final class Restorable {
    public Scoping scope;
    public boolean enabled = true;
}
