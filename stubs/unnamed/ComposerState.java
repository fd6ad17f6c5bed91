// Stand-in for Compose runtime's ComposerImpl during a nested recomposition: the swapped state
// (scope and enabled flag, reader, int state, provider record) and recompose(), which runs the
// current scope's block.
package unnamed;

public final class ComposerState {
    public final Restorable restorable = new Restorable();
    public Handle handle;
    public int[] intState;
    public RamRecord record;

    /** Recomposes the current scope; the arguments (invalidations, pause check) may be null. */
    public void recompose(Object invalidations, Object shouldPause) {
        Scoping scope = restorable.scope;
        if (scope != null && scope.block != null) scope.block.run();
    }
}
