/*
 * An element that creates a DisappearingItemsNode bound to an ItemAnimator and updates it.
 * Equality and hashing use only the animator. update moves the node's binding from the old
 * animator to the new one.
 */
package unnamed;

final class DisappearingItemsElement extends ElementBase {

    public final ItemAnimator animator;

    public DisappearingItemsElement(ItemAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisappearingItemsElement)) {
            return false;
        }
        DisappearingItemsElement element = (DisappearingItemsElement) o;
        return ObjectUtils.areEqual(this.animator, element.animator);
    }

    @Override
    public final Node create() {
        DisappearingItemsNode itemsNode = new DisappearingItemsNode();
        itemsNode.animator = this.animator;
        return itemsNode;
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final void update(Node node) {
        DisappearingItemsNode itemsNode = (DisappearingItemsNode) node;
        ItemAnimator current = itemsNode.animator;
        ItemAnimator animator = this.animator;
        // Nothing happens when the animators are equal by equals, so an equal instance leaves the
        // old binding in place.
        if (!ObjectUtils.areEqual(current, animator)) {
            ItemAnimator previous = itemsNode.animator;
            // Rebinding happens only while the node is attached. Otherwise the node keeps its
            // previous animator.
            if (itemsNode.node.isAttached) {
                // The old animator is reset and its listener cleared before the new animator takes
                // the node as its listener, so the old animator no longer points at this node.
                previous.reset();
                previous.listener = null;
                // Throws NullPointerException here if the new animator is null, before the node is
                // rebound.
                animator.getClass();
                animator.listener = itemsNode;
                itemsNode.animator = animator;
            }
        }
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ')';
    }
}
