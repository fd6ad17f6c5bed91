// Stand-in for Compose runtime's FixupList: the ops that build inserted nodes (operations) and
// those still waiting for their node (pending).
package unnamed;

public final class FixupList {
    public final OpWriter operations = new OpWriter();
    public final OpWriter pending = new OpWriter();
}
