/*
 * Drives SleepTimerController against a real PlayerController on Robolectric's paused main looper,
 * moving time with idleFor so the fade and the pause happen on schedule. The volume callback
 * writes into a one-element array that starts at −1, so any value in it was set by the controller.
 * timerState is static and shared, so the @After cancel resets it between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

/** Sleep timer. The controller is instrumented so that its wall clock follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "unnamed.SleepTimerController")
public class SleepTimerControllerTest {
    private final PlayerController player = new PlayerController(RuntimeEnvironment.getApplication());
    private final float[] volume = {-1f};
    private final SleepTimerController timer = new SleepTimerController(player,
            CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), v -> volume[0] = v);

    @After
    public void stopTimer() {
        timer.cancelSleepTimer();
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void timedSleepFadesOutOverTheLastThirtySecondsThenPauses() {
        player.setPlayWhenReady(true);
        // At takes an absolute wall-clock time; ShadowSystem.currentTimeMillis follows
        // Robolectric's clock, as the instrumented controller does.
        SleepTimerMode mode = new SleepTimerMode.At(ShadowSystem.currentTimeMillis() + 60_000);
        timer.startSleepTimer(mode);
        assertEquals(mode, SleepTimerController.timerState.getValue());

        // After 29 s, 31 s remain, which is more than the 30 s fade, so the volume is still full.
        advance(29_000);
        assertEquals(1f, volume[0], 0f);
        advance(16_000);                      // 15 s left: half volume
        // With 15 of 30 s left, the volume is about 15/30 = 0.5; the 0.02 tolerance allows for the
        // timing of the fade's steps.
        assertEquals(0.5f, volume[0], 0.02f);
        assertTrue(player.getPlayWhenReady());

        // That makes 61 s in all, past the 60 s stop time: playback pauses and the volume is put
        // back to 1 for the next play.
        advance(16_000);
        assertFalse(player.getPlayWhenReady());
        assertEquals(1f, volume[0], 0f);
        assertEquals(NoSleepTimer.INSTANCE, SleepTimerController.timerState.getValue());
    }

    @Test
    public void endOfTrackPausesAtItemEndAndCancelOrANewTimerUndoesIt() {
        timer.startSleepTimer(SleepTimerMode.END_OF_TRACK);
        // END_OF_TRACK works through the player's pauseAtEndOfMediaItems flag, and cancel clears
        // that flag again.
        assertTrue(player.getPauseAtEndOfMediaItems());
        timer.cancelSleepTimer();
        assertFalse(player.getPauseAtEndOfMediaItems());
        assertEquals(NoSleepTimer.INSTANCE, SleepTimerController.timerState.getValue());

        // A stop time already past (or under 30 s away) fades from the start and pauses at once.
        timer.startSleepTimer(SleepTimerMode.END_OF_TRACK);
        player.setPlayWhenReady(true);
        // Starting a new timer replaces the end-of-track one, so its pause flag is cleared even
        // though the At timer is due at once.
        timer.startSleepTimer(new SleepTimerMode.At(ShadowSystem.currentTimeMillis() - 1));
        assertFalse(player.getPauseAtEndOfMediaItems());
        // A single millisecond of looper time is enough for the overdue stop to pause playback.
        advance(1);
        assertFalse(player.getPlayWhenReady());
    }
}
