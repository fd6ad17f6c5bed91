/*
 * Sets a one-minute sleep timer with the service's custom command during a Wave. It checks that
 * playback goes on until the minute is out, then pauses, and that the timer state returns to
 * NoSleepTimer. The looper is advanced in two steps, 50 s and then 11 s, on either side of the 60
 * s deadline.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.media3.session.SessionResult;

import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.NoSleepTimer;
import unnamed.QueueState;
import unnamed.SessionCommand;
import unnamed.SleepTimerController;

/**
 * The sleep timer through the service's custom command. The service and the timer are instrumented
 * so that their wall clock follows Robolectric's clock, as the looper's delays do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"dev.bones.player.playback.PlaybackService", "unnamed.SleepTimerController"})
public class SleepTimerCommandTest {

    @Test
    public void aTimerOfOneMinutePausesPlaybackWhenItRunsOut() throws Exception {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        assertTrue(controller.getSelectedIndex());

        Bundle args = new Bundle();
        args.putInt("minutes", 1);
        // The minutes go in the arguments, and get() waits for the service's result.
        SessionResult result = controller.sendCommand(new SessionCommand(PlaybackService.ACTION_SLEEP_TIMER, Bundle.EMPTY), args).get();
        assertEquals(SessionResult.RESULT_SUCCESS, result.resultCode);

        // At 50 s in, ten seconds short of the deadline, playback is still on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertTrue(controller.getSelectedIndex());
        // At 61 s in total, one second past the deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(controller.getSelectedIndex());
        assertEquals(NoSleepTimer.INSTANCE, SleepTimerController.timerState.getValue());
    }
}
