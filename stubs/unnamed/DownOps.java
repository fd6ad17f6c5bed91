// Stand-in for Compose runtime's Operation.Downs: the applier moves down through the nodes (object 0, an array).
package unnamed;

public final class DownOps extends ChangeOp {
    public static final DownOps INSTANCE = new DownOps();

    private DownOps() {
        super(0, 1);
    }
}
