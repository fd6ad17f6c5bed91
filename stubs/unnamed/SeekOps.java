// Stand-in for Compose runtime's Operation.AdvanceSlotsBy: advances the slot reader by the distance (int 0).
package unnamed;

public final class SeekOps extends ChangeOp {
    public static final SeekOps INSTANCE = new SeekOps();

    private SeekOps() {
        super(1, 0);
    }
}
