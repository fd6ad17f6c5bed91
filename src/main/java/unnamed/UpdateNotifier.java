/*
 * Announces an available update with one notification. show registers the channel, wraps a view
 * intent for the update's url in a PendingIntent and posts under the fixed NOTIFICATION_ID. A
 * later call therefore replaces the earlier notification instead of adding another.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dev.d9d.bones.R;

/** Posts notification 701 for an available update; tapping it opens the update's download. */
public final class UpdateNotifier {
    public static final int NOTIFICATION_ID = 701;
    public static final String CHANNEL_ID = "updates";

    private UpdateNotifier() {
    }

    public static void show(Context context, UpdateInfo update) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String appName = context.getString(R.string.app_name);
        // Creating a channel whose id already exists keeps that channel's settings, so repeated
        // calls leave a single channel.
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(update.url));
        // NOTIFICATION_ID also serves as the request code. FLAG_UPDATE_CURRENT makes the reused
        // PendingIntent carry the newest url, and FLAG_IMMUTABLE stops the sender from altering
        // it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The title is the app name followed by versionName, the text is the release string, and a
        // tap dismisses the notification.
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_bone)
                .setContentTitle(appName + " " + update.versionName)
                .setContentText(update.released)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
