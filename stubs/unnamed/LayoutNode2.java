// Stand-in for Compose UI's LayoutNode as a subcompose host: the nodes kept per key, made lazily.
package unnamed;

public final class LayoutNode2 {
    public Cache cache;
}
