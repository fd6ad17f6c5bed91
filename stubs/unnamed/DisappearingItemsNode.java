// Stand-in for Compose foundation's DisplayingDisappearingItemsNode: the node that draws the items
// of its animator that are animating out.
package unnamed;

public final class DisappearingItemsNode extends Node {
    public ItemAnimator animator;
}
