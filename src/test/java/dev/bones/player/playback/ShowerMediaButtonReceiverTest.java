/*
 * Checks that the shower receiver reads the "locked" flag from its shared preferences on each
 * media button. When locked it starts nothing; when unlocked it starts the playback service with
 * the button's key event. The plain Application keeps the app's own application class out of the
 * test.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowerMediaButtonReceiverTest {
    private static Intent playButton() {
        // A play key-down media button intent; its data URI lets the test see that the forwarded
        // intent drops it.
        return new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setData(Uri.parse("bones://button"))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
    }

    @Test
    public void lockedReceiverIgnoresButtonsAndUnlockedOneStartsThePlaybackService() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the receiver sees the flag at once.
        app.getSharedPreferences("shower-receiver", Context.MODE_PRIVATE).edit().putBoolean("locked", true).commit();
        new ShowerMediaButtonReceiver().onReceive(app, playButton());
        // No service start was queued while locked.
        assertNull(Shadows.shadowOf(app).getNextStartedService());

        app.getSharedPreferences("shower-receiver", Context.MODE_PRIVATE).edit().putBoolean("locked", false).commit();
        new ShowerMediaButtonReceiver().onReceive(app, playButton());
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals("dev.bones.player.playback.PlaybackService", started.getComponent().getClassName());
        // The started intent keeps the key event but carries no data.
        assertNull(started.getData());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY,
                started.<KeyEvent>getParcelableExtra(Intent.EXTRA_KEY_EVENT).getKeyCode());
    }
}
