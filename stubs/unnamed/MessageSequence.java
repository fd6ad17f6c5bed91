// Stand-in for the sequence of Compose runtime's operation error message: the lines that describe
// the failed op (the op, and the op whose nested list it ran in).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageSequence implements kotlin.sequences.Sequence<String> {
    public final OperationException error;

    public MessageSequence(OperationException error, kotlin.coroutines.Continuation completion) {
        this.error = error;
    }

    @Override
    public Iterator<String> iterator() {
        ArrayList<String> lines = new ArrayList<>();
        ChangeOp primary = error.primary;
        lines.add(primary.getClass().getSimpleName() + "(ints = " + primary.ints + ", objects = " + primary.objects + ")");
        if (error.secondary != null) {
            lines.add("in " + error.secondary.getClass().getSimpleName());
        }
        return lines.iterator();
    }
}
