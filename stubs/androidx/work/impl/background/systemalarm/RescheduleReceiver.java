// Stand-in for WorkManager's RescheduleReceiver: the receiver of boot and time-change broadcasts that
// reschedules pending work. The stand-in WorkManager runs the app's workers without system alarms, so
// there is nothing to reschedule when it fires.
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RescheduleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
