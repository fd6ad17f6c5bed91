package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MediaItem;
import unnamed.QueueState;
import unnamed.SessionCommand;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    @Test
    public void theWaveCommandFillsTheQueueFromTheLibraryAndPlays() {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        assertTrue(controller.getItemCount() > 0);
        assertTrue(controller.getSelectedIndex());
    }

    @Test
    public void theWidgetShowsThePlayingTitleAndArtist() {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        MediaItem playing = controller.current();
        assertEquals(java.util.Arrays.asList(String.valueOf(playing.mediaMetadata.title), String.valueOf(playing.mediaMetadata.artist)),
                dev.bones.player.widget.NowPlayingWidgetReceiver.NOW_PLAYING.shown);
    }
}
