// Stand-in for WorkManager's PackageManagerHelper: enables or disables one of the app's own
// components through the PackageManager, leaving the app running.
package androidx.work.impl.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Turns one of the app's components on or off without stopping the app; a failure is only logged,
 * not thrown.
 */
public final class PackageManagerHelper {
    private PackageManagerHelper() {
    }

    public static void setComponentEnabled(Context context, Class<?> klazz, boolean enabled) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, klazz.getName());
            packageManager.setComponentEnabledSetting(componentName,
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception exception) {
            Log.d("PackageManagerHelper", klazz.getName() + " could not be " + (enabled ? "enabled" : "disabled"), exception);
        }
    }
}
