// The visitor of DragAndDropNode's search for the descendant drop target under the drag: keeps the
// first node of the same traverse key that contains the drag position, and stops there.
package unnamed;

public final class MatchingNodeVisitor implements kotlin.jvm.functions.Function1<Object, Object> {
    public final ObjectHolder holder;
    public final ChainNode owner;
    public final Scope event;

    public MatchingNodeVisitor(ObjectHolder holder, ChainNode owner, Scope event) {
        this.holder = holder;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object node) {
        if (node instanceof ChainNode && ((ChainNode) node).getToken().equals(owner.getToken())
                && HitTest.contains((ChainNode) node, event.positionInRoot)) {
            holder.value = node;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
