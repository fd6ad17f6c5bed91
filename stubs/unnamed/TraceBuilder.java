// Stand-in for Compose runtime's composition stack trace: the group keys from a group up to the
// root, innermost first, each with the slot index where given.
package unnamed;

import java.util.ArrayList;

public final class TraceBuilder {
    private TraceBuilder() {
    }

    public static ArrayList traceFrom(Handle reader, int group, Integer slot) {
        ArrayList trace = new ArrayList();
        int[] groups = reader.groups;
        Integer at = slot;
        for (int g = group; g >= 0 && g < reader.groupCount; g = SlotMath.parent(groups, g)) {
            trace.add(new SlotPosition(SlotMath.key(groups, g), at));
            at = null;
        }
        return trace;
    }
}
