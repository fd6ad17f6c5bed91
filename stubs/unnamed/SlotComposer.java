// Stand-in for Compose runtime's ComposerImpl as seen by the composition trace: its slot table,
// the trace of the groups being composed, and the group info.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SlotComposer {
    public final SlotStore slots = new SlotStore();
    public final ArrayList<Object> stack = new ArrayList<>();
    public Object groupInfo;

    /** The trace of the groups currently being composed, innermost first. */
    public List currentTrace() {
        ArrayList trace = new ArrayList(stack);
        java.util.Collections.reverse(trace);
        return trace;
    }
}
