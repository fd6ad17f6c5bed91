// Stand-in for Compose UI layout's IntrinsicMeasureScope: the scope intrinsic measurements run in;
// it knows the children of the node, grouped per content slot (multi-content layouts).
package unnamed;

import java.util.List;

public interface IntrinsicScope {
    /** The node's children, one list per content slot. */
    default List childLists() {
        return java.util.Collections.emptyList();
    }
}
