/*
 * Runtime exception raised when a numbered operation fails. It carries two ChangeOps, the
 * OperationContext and the op's index, and keeps the failure as its cause. getMessage assembles a
 * multi-line report from a MessageSequence over this exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OperationException extends RuntimeException {
    public final ChangeOp primary;
    public final ChangeOp secondary;
    public final OperationContext context;
    public final int opIndex;

    public OperationException(ChangeOp primary, ChangeOp secondary, OperationContext context, int opIndex, Exception cause) {
        super(cause);
        this.primary = primary;
        this.secondary = secondary;
        this.context = context;
        this.opIndex = opIndex;
    }

    @Override
    public final String getMessage() {
        java.util.Iterator iterator = new MessageSequence(this, null).iterator();
        List messages;
        // Collects the sequence into a list, using the shared empty or singleton list when there
        // are zero or one messages.
        if (!iterator.hasNext()) {
            messages = EmptyItems.INSTANCE;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                messages = CollectionUtils.singletonList(first);
            } else {
                ArrayList list = new ArrayList();
                list.add(first);
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                messages = list;
            }
        }
        // At most 50 messages are shown, one per line, under a header naming opIndex; the '|'
        // markers set the margin for TextFormat.trimMargin.
        String text = ListUtil.join(ListUtil.take(50, messages), "\n", null, null, null, 62);
        return TextFormat.trimMargin("\n            |Failed to execute op number " + this.opIndex + ":\n            |" + text + "\n            ");
    }
}
