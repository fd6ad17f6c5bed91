package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BackgroundTask;
import unnamed.CrossfadeLog;
import unnamed.CrossfadeLogEntry;
import unnamed.QueueState;
import unnamed.SessionCommand;
import unnamed.SettingsStore;

/** Settings changed through the app's actions reach the place that reads them: the crossfade step, the lock. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The crossfade picker (BackgroundTask mode 0) stores its step where the playing service reads it. */
    @Test
    public void thePickedStepCrossfadesTheNextTrack() {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        new BackgroundTask(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), 4000, new SettingsStore(activity), (byte) 0).accept(null);
        StartApp.settle();

        CrossfadeLog.log.setValue(Collections.emptyList());
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        controller.seekTo(PlaybackControlsTest.service().player.getDuration() - 6000L);
        StartApp.settle();
        List<String> events = new ArrayList<>();
        for (CrossfadeLogEntry entry : CrossfadeLog.log.getValue()) events.add(entry.type + ":" + entry.reason);
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("start")));
    }

    /** The lock command stores the locked setting, and the shower receiver's flag (read on each media button) mirrors it. */
    @Test
    public void theLockReachesTheShowerReceiversFlag() {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        Bundle lock = new Bundle();
        lock.putBoolean("locked", true);
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_LOCK, Bundle.EMPTY), lock);
        StartApp.settle();
        assertEquals(true, PlaybackControlsTest.service().lockState.getValue());
        SharedPreferences receiver = activity.getSharedPreferences("shower-receiver", Context.MODE_PRIVATE);
        assertTrue(receiver.getBoolean("locked", false));

        lock.putBoolean("locked", false);
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_LOCK, Bundle.EMPTY), lock);
        StartApp.settle();
        assertFalse(receiver.getBoolean("locked", true));
    }
}
