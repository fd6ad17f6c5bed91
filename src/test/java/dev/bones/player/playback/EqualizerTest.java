/*
 * Checks that equalizer settings stored in SettingsStore reach the platform Equalizer on the audio
 * session the service's player reports. Settings are written synchronously through runBlocking,
 * then the app or service is started and the player's session id is set. After settling, the
 * Equalizer held by the service's effects is read out by reflection and its switch and band levels
 * are compared. A shadow widens Robolectric's level range so that non-zero levels take effect.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.media.audiofx.Equalizer;

import dev.bones.player.StartApp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Optional;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEqualizer;

import unnamed.EqPreset;
import unnamed.MediaLibraryService;
import unnamed.SettingsStore;

/** The stored equalizer (switch and band levels) on the audio session the player reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerTest.DeviceEqualizer.class)
public class EqualizerTest {

    /** The device's equalizer reports a level range of -15..15 dB, as devices do (Robolectric's says 0..0). */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        /**
         * Answers only the level-range query, returning -1500 and 1500 as native-order shorts;
         * every other parameter falls back to Robolectric's default.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // Matches the query by comparing the whole parameter buffer with one holding only
            // PARAM_LEVEL_RANGE as a native-order int.
            if (parameter.equals(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0, Equalizer.PARAM_LEVEL_RANGE))) {
                return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort(0, (short) -1500).putShort(2, (short) 1500));
            }
            return super.getDefaultParameter(parameter);
        }
    }

    private static void store(Function1<Continuation<? super Object>, Object> edit) throws Exception {
        // Runs the suspending edit to completion, so the value is stored before anything reads
        // settings.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> edit.invoke(c));
    }

    /** The platform equalizer that the service's effects hold for [sessionId]. */
    private static Equalizer equalizerOn(PlaybackService service, int sessionId) throws Exception {
        // Fails first if the effects sit on a different session than the one expected.
        assertEquals(sessionId, service.audioEffect.sessionId);
        // The platform Equalizer is a private field of EqualizerController, so it is reached
        // through reflection.
        java.lang.reflect.Field field = unnamed.EqualizerController.class.getDeclaredField("equalizer");
        field.setAccessible(true);
        return (Equalizer) field.get(service.audioEffect.equalizer);
    }

    @Test
    public void theStoredEqualizerFollowsThePlayersAudioSession() throws Exception {
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        // Band levels are in millibels, so 600 is +6 dB, inside the shadow's range.
        store(c -> settings.setEqPreset(EqPreset.of("Bass", Arrays.asList((short) 600, (short) 300, (short) 0, (short) -200, (short) -400)), c));
        store(c -> settings.setEqEnabled(true, c));
        // The preset and switch are stored before launch, so the service starts with both already
        // set.
        StartApp.launch();
        PlaybackService service = (PlaybackService) MediaLibraryService.runningInstance(RuntimeEnvironment.getApplication(),
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class));

        // Reporting session 42 makes the service put its effects on that session once settled.
        service.player.setAudioSessionId(42);
        StartApp.settle();
        Equalizer eq = equalizerOn(service, 42);
        assertTrue(eq.getEnabled());
        // Bands 0 and 3 carry the preset's first and fourth levels.
        assertEquals(600, eq.getBandLevel((short) 0));
        assertEquals(-200, eq.getBandLevel((short) 3));

        // switched off in settings: the equalizer on the session goes off
        store(c -> settings.setEqEnabled(false, c));
        StartApp.settle();
        // The same Equalizer object is checked again, so switching off disables it in place.
        assertFalse(eq.getEnabled());

        // a new session takes the effects along, with hand-set levels and the switch on again
        store(c -> settings.setEqLevels(EqPreset.of("", Arrays.asList((short) -100, (short) 0, (short) 0, (short) 0, (short) 100)).levels, 0L, c));
        // The hand-set levels are stored before switching on again, so the moved equalizer picks
        // them up.
        store(c -> settings.setEqEnabled(true, c));
        service.player.setAudioSessionId(43);
        StartApp.settle();
        // On session 43 the effects are held again, and the end bands carry the hand-set levels
        // -100 and 100.
        Equalizer moved = equalizerOn(service, 43);
        assertTrue(moved.getEnabled());
        assertEquals(-100, moved.getBandLevel((short) 0));
        assertEquals(100, moved.getBandLevel((short) 4));
    }

    @Test
    public void aServiceMadeAgainPutsTheEffectsOnItsPlayersSessionThoughTheLastOneHadIt() {
        ServiceController<PlaybackService> first = Robolectric.buildService(PlaybackService.class).create();
        first.get().player.setAudioSessionId(42);
        StartApp.settle();
        // The first service is destroyed while its effects were last on session 42.
        first.destroy();
        PlaybackService again = Robolectric.buildService(PlaybackService.class).create().get();
        again.player.setAudioSessionId(42);
        StartApp.settle();
        // The new service must still attach to session 42, even though the destroyed service last
        // used that same id.
        assertEquals(42, again.audioEffect.sessionId);
    }
}
