/*
 * A tree node with a left and a right ChainNode link that propagates attach, detach and flush
 * calls recursively. attachTo recomputes the left link for a pipeline: it keeps the current left
 * if HitTest still finds the pipeline in it, otherwise it searches by NodeTraversal. It then
 * attaches the new subtree and detaches the one it replaces.
 */
package unnamed;

public final class ChainNode extends BaseNode implements Link, Positioned {
    public ChainNode right;
    public ChainNode left;
    public long position;

    @Override
    public final void onDetach() {
        this.right = null;
        this.left = null;
    }

    /**
     * Asks left first, then right; a node with neither link answers false.
     */
    public final boolean isAttached() {
        ChainNode chainNode = this.left;
        if (chainNode == null) {
            ChainNode right = this.right;
            if (right != null) {
                return right.isAttached();
            }
            return false;
        }
        return chainNode.isAttached();
    }

    /**
     * Visits only one branch, preferring right over left.
     */
    public final void attachFirst() {
        ChainNode chainNode = this.right;
        if (chainNode == null) {
            chainNode = this.left;
            if (chainNode != null) {
                chainNode.attachFirst();
            }
        } else {
            chainNode.attachFirst();
        }
    }

    /**
     * Recurses into both branches first, then clears left only; right stays linked.
     */
    public final void detachChildren() {
        ChainNode chainNode = this.right;
        if (chainNode != null) {
            chainNode.detachChildren();
        }

        chainNode = this.left;
        if (chainNode != null) {
            chainNode.detachChildren();
        }

        this.left = null;
    }

    public final void attachTo(Scope pipeline) {
        ChainNode current = this.left;
        ChainNode target;
        if (current != null && HitTest.contains(current, CollectionUtils.wrap(pipeline))) {
            target = current;
        } else {
            Link found;
            // A node that is not itself attached skips the search and ends with no target.
            if (!this.node.isAttached) {
                found = null;
            } else {
                ObjectHolder holder = new ObjectHolder();
                NodeTraversal.traverse(this, new MatchingNodeVisitor(holder, this, pipeline));
                found = (Link) holder.value;
            }

            target = (ChainNode) found;
        }

        // A newly found target is attached first, and the right branch's children are then
        // detached.
        if (target != null && current == null) {
            target.attachFirst();
            target.attachTo(pipeline);
            ChainNode right = this.right;
            if (right != null) {
                right.detachChildren();
            }
        } else if (target == null && current != null) {
            ChainNode right = this.right;
            if (right != null) {
                right.attachFirst();
                right.attachTo(pipeline);
            }

            current.detachChildren();
        } else if (!ObjectUtils.equal(target, current)) {
            if (target != null) {
                target.attachFirst();
                target.attachTo(pipeline);
            }

            if (current != null) {
                current.detachChildren();
            }
        } else if (target != null) {
            target.attachTo(pipeline);
        } else {
            ChainNode right = this.right;
            if (right != null) {
                right.attachTo(pipeline);
            }
        }

        // Whatever case ran, left ends as target, possibly null.
        this.left = target;
    }

    /**
     * Same branch choice as attachFirst: right if present, otherwise left.
     */
    public final void flushLeft() {
        ChainNode chainNode = this.right;
        if (chainNode == null) {
            chainNode = this.left;
            if (chainNode != null) {
                chainNode.flushLeft();
            }
        } else {
            chainNode.flushLeft();
        }
    }

    @Override
    public final void setPosition(long position) {
        this.position = position;
    }

    @Override
    public final Object getToken() {
        return Tokens.CHAIN_NODE;
    }
}
