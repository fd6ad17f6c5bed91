// Stand-in for Compose's RecomposeScope/ScopeUpdateScope: endRestartGroup hands it back and the
// caller stores the block that re-runs the group with the same arguments.
package unnamed;

public final class ComposerScope {
    /** The restart block: called with (Composer, changed flags). */
    public Object block;
    /** The same restart block, as some callers name it. */
    public Object updateScope;
    /** Bookkeeping of the scope's tracked state reads, read by the runtime's own helpers. */
    public int token;
    public Object trackedValues;
    /** The derived states this scope read, by the runtime's own helpers (trackedDependencies). */
    public NodeSet dependencies;

    public void updateScope(Object block) {
        this.block = block;
    }
}
