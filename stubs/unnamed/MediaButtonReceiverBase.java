// Stand-in for Media3's MediaButtonReceiver: hands a media button intent to the app's session
// service, directly when the service is already running in this process, else by starting it (as a
// foreground service from API 26, where only play keys may start it).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import java.util.List;

public class MediaButtonReceiverBase extends BroadcastReceiver {
    private static final String TAG = "MediaButtonReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())
                || !intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
            Log.d(TAG, "Ignore unsupported intent: " + intent);
            return;
        }
        ComponentName service = serviceComponent(context, Intent.ACTION_MEDIA_BUTTON);
        if (service == null) service = serviceComponent(context, MediaLibraryService.SERVICE_INTERFACE);
        if (service == null) service = serviceComponent(context, ServiceToken.MEDIA_SESSION_SERVICE_INTERFACE);
        if (service == null) {
            throw new IllegalStateException("Could not find any Service that handles any of the actions "
                    + Intent.ACTION_MEDIA_BUTTON + ", " + MediaLibraryService.SERVICE_INTERFACE + ", "
                    + ServiceToken.MEDIA_SESSION_SERVICE_INTERFACE);
        }
        intent.setComponent(service);
        MediaLibraryService running = MediaLibraryService.runningInstance(context, service);
        // An in-process running service gets the intent directly, skipping the API 26 play-key
        // filter; Media3's receiver always starts the service instead.
        if (running != null) {
            running.handleMediaButtonIntent(intent);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (keyEvent != null && keyEvent.getKeyCode() != KeyEvent.KEYCODE_MEDIA_PLAY
                    && keyEvent.getKeyCode() != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                    && keyEvent.getKeyCode() != KeyEvent.KEYCODE_HEADSETHOOK) {
                // A service started for anything but play would have nothing to show in the foreground.
                Log.w(TAG, "Ignore key event that is not a `play` command on API 26 or above: " + keyEvent);
                return;
            }
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private static ComponentName serviceComponent(Context context, String action) {
        PackageManager manager = context.getPackageManager();
        Intent query = new Intent(action).setPackage(context.getPackageName());
        List<ResolveInfo> services = manager.queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) return null;
        if (services.size() > 1) {
            throw new IllegalStateException("Expected 1 service that handles " + action + ", found " + services.size());
        }
        ResolveInfo info = services.get(0);
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }
}
