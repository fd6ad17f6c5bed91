// Stand-in for Compose runtime's Operation.MoveNode: moves count (int 2) nodes from (int 0) to (int 1).
package unnamed;

public final class MoveOps extends ChangeOp {
    public static final MoveOps INSTANCE = new MoveOps();

    private MoveOps() {
        super(3, 0);
    }
}
