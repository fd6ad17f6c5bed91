// Stand-in for Compose runtime's Operation.Ups: the applier moves up by the count (int 0).
package unnamed;

public final class UpdateOps extends ChangeOp {
    public static final UpdateOps INSTANCE = new UpdateOps();

    private UpdateOps() {
        super(1, 0);
    }
}
