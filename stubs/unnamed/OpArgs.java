// Stand-in for Compose runtime's Operations.WriteScope.setObject: sets an object argument of the
// last pushed op.
package unnamed;

public final class OpArgs {
    private OpArgs() {
    }

    public static void setObject(OpWriter ops, int index, Object value) {
        ChangeOp op = ops.opCodes[ops.opCodesSize - 1];
        ops.objectArgs[ops.objectArgsSize - op.objects + index] = value;
    }
}
