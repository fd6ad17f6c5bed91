// Stand-in for Compose runtime's Operations.OpIterator (OperationArgContainer): the int and object
// arguments of the op being executed, read from the recorded Operations.
package unnamed;

public final class OperationContext {
    public final OpWriter ops;
    public int opIndex;
    public int intBase;
    public int objectBase;

    public OperationContext(OpWriter ops) {
        this.ops = ops;
    }

    public int intAt(int index) {
        return ops.intArgs[intBase + index];
    }

    public Object objectAt(int index) {
        return ops.objectArgs[objectBase + index];
    }

    /** The object argument at index, as some ops name it. */
    public Object argAt(int index) {
        return objectAt(index);
    }

    /** Moves on to the next op's arguments; false past the last op. */
    public boolean next() {
        if (opIndex >= ops.opCodesSize) return false;
        ChangeOp op = ops.opCodes[opIndex++];
        intBase += op.ints;
        objectBase += op.objects;
        return opIndex < ops.opCodesSize;
    }
}
