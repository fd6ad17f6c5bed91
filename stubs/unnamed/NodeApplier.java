// Stand-in for Compose runtime's Applier: puts nodes into the tree it manages (insertTopDown as
// insertAt, insertBottomUp as afterInsert).
package unnamed;

public interface NodeApplier {
    void insertAt(int index, Object node);

    void afterInsert(int index, Object node);
}
