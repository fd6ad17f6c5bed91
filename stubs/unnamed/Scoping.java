// Stand-in for Compose runtime's RecomposeScopeImpl as a composer recomposes it: the block that
// recomposes the scope's content.
package unnamed;

public final class Scoping {
    public final Runnable block;

    public Scoping(Runnable block) {
        this.block = block;
    }
}
