// Stand-in for Compose runtime's Operations: the recorded changes, each op with its int and object
// arguments packed after those of the ops before it.
package unnamed;

import java.util.Arrays;

public final class OpWriter {
    public ChangeOp[] opCodes = new ChangeOp[16];
    public int opCodesSize;
    public int[] intArgs = new int[16];
    public int intArgsSize;
    public Object[] objectArgs = new Object[16];
    public int objectArgsSize;

    /** Appends op with room for its arguments, which the caller fills in next. */
    public void push(ChangeOp op) {
        if (opCodesSize == opCodes.length) {
            opCodes = Arrays.copyOf(opCodes, opCodesSize * 2);
        }
        if (intArgsSize + op.ints > intArgs.length) {
            intArgs = Arrays.copyOf(intArgs, Math.max(intArgs.length * 2, intArgsSize + op.ints));
        }
        if (objectArgsSize + op.objects > objectArgs.length) {
            objectArgs = Arrays.copyOf(objectArgs, Math.max(objectArgs.length * 2, objectArgsSize + op.objects));
        }
        opCodes[opCodesSize++] = op;
        intArgsSize += op.ints;
        objectArgsSize += op.objects;
    }

    public boolean isEmpty() {
        return opCodesSize == 0;
    }

    /** Runs every recorded op in order with its arguments, then clears the list (executeAndFlushAllPendingOperations). */
    public void apply(NodeApplier applier, NodeWriter writer, Tracker tracker, Observer observer) {
        OperationContext context = new OperationContext(this);
        for (int i = 0; i < opCodesSize; i++) {
            opCodes[i].apply(context, applier, writer, tracker, observer);
            context.next();
        }
        java.util.Arrays.fill(opCodes, 0, opCodesSize, null);
        java.util.Arrays.fill(objectArgs, 0, objectArgsSize, null);
        opCodesSize = 0;
        intArgsSize = 0;
        objectArgsSize = 0;
    }
}
