// Stand-in for Compose runtime's Operation.RemoveNode: removes count (int 1) nodes at index (int 0).
package unnamed;

public final class RemoveOps extends ChangeOp {
    public static final RemoveOps INSTANCE = new RemoveOps();

    private RemoveOps() {
        super(2, 0);
    }
}
