/*
 * Exercises two service-side parts of bit-perfect output. The first test collects the settings
 * flow on the service's scope and runs the settings row's click twice. Each click must store the
 * opposite of the switch's shown state, and the service's controller readiness must follow. The
 * second test opens an audio session and replays the runnables posted on activation changes.
 * Effects must be bypassed while active and restored afterwards on the same effect object and
 * session. A runnable carrying an older generation must change nothing.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import dev.bones.player.StartApp;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AudioEffect;
import unnamed.BitPerfectController;
import unnamed.BitPerfectStatus;
import unnamed.PlaybackStateRunnable;
import unnamed.StateListener;
import unnamed.TaskRunner;

/**
 * The service's side of bit-perfect output: the settings row's switch that its controller follows,
 * and the effects the service bypasses while bit-perfect output is active (what the service, the
 * controller's listener, posts for each activation; here for a controller of the test's own, so
 * that stale posts can be made).
 */
@RunWith(RobolectricTestRunner.class)
public class BitPerfectSwitchTest {

    @Test
    public void theSettingsRowSwitchesBitPerfectUsbOutputOnAndOff() {
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        Object[] stored = new Object[1];
        // Each emitted value is written to stored[0], so after a settle the array holds the latest
        // persisted switch value.
        FlowKt.launchIn(FlowKt.onEach((Flow<Object>) service.settings.getBitPerfectUsbFlow(), (value, c) -> {
            stored[0] = value;
            return Unit.INSTANCE;
        }), service.scope);
        // Settling lets the launched collector run and receive the initial value, which is off.
        StartApp.settle();
        assertEquals(false, stored[0]);
        // the row's click: the switch's shown state is off, so on is stored; then the reverse
        new TaskRunner(service.scope, service.settings, (unnamed.ValueState<Boolean>) () -> false, (byte) 15).compute();
        StartApp.settle();
        assertEquals(true, stored[0]);
        // The service's controller turns ready once the stored value is true, and stops being
        // ready when it goes false again.
        assertTrue(service.bitPerfect.isReady);
        new TaskRunner(service.scope, service.settings, (unnamed.ValueState<Boolean>) () -> true, (byte) 15).compute();
        StartApp.settle();
        assertEquals(false, stored[0]);
        assertFalse(service.bitPerfect.isReady);
    }

    @Test
    public void effectsAreBypassedWhileBitPerfectIsActiveAndStalePostsAreDropped() {
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        // This controller's listener does nothing. The runnables below stand in for the service's
        // role as listener, carrying the active flag and generation explicitly.
        BitPerfectController controller = new BitPerfectController(35, new StateListener() {
            public void onActiveChanged(boolean active, long generation) {}
            public void onStatusChanged(BitPerfectStatus status) {}
        }, null, null);
        // Session 5 gets an effect, recorded as the active effect id.
        service.onAudioSessionChanged(5);
        AudioEffect effect = service.audioEffect;
        assertEquals(5, service.activeEffectId);

        controller.setActive(true);
        // The generation is read after setActive, so it matches the controller's current one and
        // the post is applied. The looper is idled so that any follow-up posts also run.
        new PlaybackStateRunnable(service, controller, true, controller.generation, 5).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.bypassActive);
        assertTrue(effect.bypassed);
        // While bypassed, the active effect id is cleared to 0.
        assertEquals(0, service.activeEffectId);

        // a post from before the activation changes nothing
        new PlaybackStateRunnable(service, controller, false, controller.generation - 1, 5).run();
        // That post carried a generation one behind, so its inactive flag was ignored and the
        // bypass stays.
        assertTrue(service.bypassActive);
        assertTrue(effect.bypassed);

        controller.setActive(false);
        // Deactivation with the current generation lifts the bypass.
        new PlaybackStateRunnable(service, controller, false, controller.generation, 5).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.bypassActive);
        assertFalse(effect.bypassed);
        assertTrue(effect.enabled);
        // The same effect instance is enabled again rather than replaced, and session 5 is
        // recorded once more.
        assertSame(effect, service.audioEffect);
        assertEquals(5, service.activeEffectId);
    }
}
