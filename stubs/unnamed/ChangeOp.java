// Stand-in for Compose runtime's Operation: one kind of recorded change, with the number of int
// and object arguments it takes from its Operations list.
package unnamed;

public abstract class ChangeOp {
    public final int ints;
    public final int objects;

    protected ChangeOp(int ints, int objects) {
        this.ints = ints;
        this.objects = objects;
    }

    /** The Kotlin constructor with defaults: the mask says which arguments took their default of 0. */
    protected ChangeOp(int ints, int objects, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0 : ints, (defaultsMask & 2) != 0 ? 0 : objects);
    }

    /** Runs the op with its arguments (execute); ops recorded only for their shape do nothing. */
    public void apply(OperationContext context, NodeApplier applier, NodeWriter writer, Tracker tracker, Observer observer) {
    }
}
