/*
 * Reads the app's recorded process exits from ActivityManager and turns those of the current
 * process into ExitRecord values. collectExitInfo hands a CollectExitInfoTask carrying the flag to
 * ContextSwitch.withContext on the default dispatcher. getExitInfos does the synchronous work:
 * filter the package's historical exits by process name, then map each kept entry.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ExitInfoProvider {
    public final Context context;
    
    public ExitInfoProvider(final Context context) {
        super();
        this.context = context;
    }
    
    public Object collectExitInfo(final boolean flag, final kotlin.coroutines.Continuation continuation) {
        return ContextSwitch.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new CollectExitInfoTask(flag, this, null), continuation);
    }
    
    public List getExitInfos() {
        final int sdkInt = Build.VERSION.SDK_INT;
        final List empty = EmptyItems.INSTANCE;
        // ApplicationExitInfo and Application.getProcessName need API 30, so older devices get the
        // shared empty list.
        if (sdkInt < 30) {
            return empty;
        }
        final String processName = Application.getProcessName();
        final Context context = this.context;
        final ActivityManager systemService = context.getSystemService(ActivityManager.class);
        List exitInfos = null;
        // getSystemService may return null; then nothing is read and the filter loop runs over the
        // empty list.
        if (systemService != null) {
            exitInfos = ExitInfoReader.getHistoricalExitInfos(systemService, context.getPackageName());
        }
        final List allExitInfos = exitInfos != null ? exitInfos : empty;
        final ArrayList destination = new ArrayList();
        for (final Object next : allExitInfos) {
            // Keeps only exits of the process running this code; other processes of the same
            // package are dropped.
            if (ObjectUtils.equal(((ApplicationExitInfo)next).getProcessName(), processName)) {
                destination.add(next);
            }
        }
        final ArrayList result = new ArrayList(CollectionSizes.collectionSizeOrDefault(destination, 10));
        final int size = destination.size();
        int index = 0;
        while (index < size) {
            final ApplicationExitInfo info = (ApplicationExitInfo)destination.get(index);
            index++;
            // Each record copies timestamp, pid, reason, process name and description, and wraps
            // the raw info in an ExitInfoAction tagged 2.
            result.add(new ExitRecord(info.getTimestamp(), info.getPid(), info.getReason(), Objects.requireNonNull(info.getProcessName()), info.getDescription(), new ExitInfoAction(info, (byte)2)));
        }
        return result;
    }
}
