// Stand-in for Glance's UnmanagedSessionReceiver: the sessions started for app widgets outside
// WorkManager, by widget id (`b`), guarded by the lock `a`.
package androidx.glance.appwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

public class UnmanagedSessionReceiver extends BroadcastReceiver {
    public static final Object a = new Object();
    public static final SparseArray<Object> b = new SparseArray<>();

    /**
     * Empty here; Glance's receiver runs the widget session's lambda action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
