// Stand-in for Compose UI's CacheDrawModifierNode: builds the draw callback once per size through
// onBuildDrawCache and keeps it until the size changes. No rendering here (plain stand-in).
package unnamed;

public final class CacheDrawNode implements ModifierNodeBase {
    public final CacheDrawScope scope;
    public final NodeLambda onBuildDrawCache;

    public CacheDrawNode(CacheDrawScope scope, NodeLambda onBuildDrawCache) {
        this.scope = scope;
        this.onBuildDrawCache = onBuildDrawCache;
    }
}
