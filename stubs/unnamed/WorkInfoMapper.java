// Stand-in for WorkSpec.WORK_INFO_MAPPER: work-info rows to WorkInfos.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WorkInfoMapper {
    public List<WorkStatus> apply(List<WorkInfoRow> rows) {
        if (rows == null) {
            return null;
        }
        ArrayList<WorkStatus> result = new ArrayList<>(rows.size());
        for (WorkInfoRow row : rows) {
            result.add(row.toWorkInfo());
        }
        return result;
    }
}
