// Stand-in for Compose's GroupSourceInformation: a node of the source-information tree whose
// children are anchors (SourceAnchor) or nested nodes; a null list means a leaf.
package unnamed;

import java.util.ArrayList;

public class SourceNode {
    public ArrayList children;
}
