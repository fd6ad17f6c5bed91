/*
 * Declares what a layout node exposes: invalidation, measure policy, layout requests, owner, id
 * and a link to the next node.
 */
package unnamed;

public interface LayoutNodeHandle extends NodeBase {
    void invalidateNode();
    void setDelegate(NodeDelegate delegate);
    MeasureRules getMeasurePolicy();
    LayoutNodeHandle getNext();
    void logicalParentChanged();
    int getNodeId();
    void requestLayout();
    NodeOwner getOwner();
}
