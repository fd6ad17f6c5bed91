/*
 * Checks the now-playing widget's text, both from the widget receiver's update broadcast and from
 * the service once a Wave starts. The receiver's NOW_PLAYING.shown holds the lines last shown, and
 * the test reads it after each step.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;
import dev.bones.player.widget.NowPlayingWidgetReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import unnamed.MediaItem;
import unnamed.QueueState;
import unnamed.SessionCommand;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    /** The system's update broadcast for a placed widget (as when it is placed on the home screen). */
    private static void updateWidget() {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit broadcast to the receiver with a single widget id, 7, as the system sends
        // for a placed widget; settle delivers it.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, NowPlayingWidgetReceiver.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        StartApp.settle();
    }

    @Test
    public void theWidgetShowsTheIdleTextUntilSomethingPlaysThenTheTitleAndArtist() {
        MainActivity activity = StartApp.launch();
        // placed before anything plays
        updateWidget();
        // Before anything plays, the widget shows only the idle string.
        assertEquals(Arrays.asList(activity.getString(dev.d9d.bones.R.string.widget_idle)), NowPlayingWidgetReceiver.NOW_PLAYING.shown);

        QueueState controller = (QueueState) activity.connectionState.getValue();
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        MediaItem playing = controller.current();
        // String.valueOf turns the CharSequence title and artist into plain strings for
        // comparison.
        List<String> nowPlaying = Arrays.asList(String.valueOf(playing.mediaMetadata.title), String.valueOf(playing.mediaMetadata.artist));
        assertEquals(nowPlaying, NowPlayingWidgetReceiver.NOW_PLAYING.shown);
        // placed while playing
        updateWidget();
        // A fresh update while playing keeps the title and artist instead of going back to the
        // idle text.
        assertEquals(nowPlaying, NowPlayingWidgetReceiver.NOW_PLAYING.shown);
    }
}
