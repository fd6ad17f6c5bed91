// Stand-in for Compose's Anchor: a marker for a group's position in the slot table, found by
// identity in the source-information tree.
package unnamed;

public class SourceAnchor {
}
