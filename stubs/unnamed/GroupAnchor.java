// Stand-in for Compose runtime's Anchor: a group's position in a slot table, kept valid while
// groups move.
package unnamed;

public final class GroupAnchor {
    public int location;

    public GroupAnchor(int location) {
        this.location = location;
    }
}
