// Stand-in for Compose runtime's composition trace result: the trace entries and the group info.
package unnamed;

import java.util.List;

public final class SourceInfo {
    public final List trace;
    public final Object groupInfo;

    public SourceInfo(List trace, Object groupInfo) {
        this.trace = trace;
        this.groupInfo = groupInfo;
    }
}
