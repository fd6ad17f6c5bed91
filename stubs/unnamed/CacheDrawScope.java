// Stand-in for Compose UI's CacheDrawScope: where a node builds its drawing for the current size.
package unnamed;

public final class CacheDrawScope {
    public long size;
}
