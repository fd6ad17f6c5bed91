/*
 * Changes settings the way the app's actions do and checks where they land. The crossfade step
 * picked through BackgroundTask mode 0 is read by the playing service. The lock command reaches
 * both the service's lockState and the shower receiver's shared preferences. The crossfade tests
 * observe either the CrossfadeLog events or, through Robolectric's ShadowAudioTrack listener, the
 * audio each new AudioTrack starts with.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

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
        // Mode 0 with 4000 stores a crossfade step of 4000 ms; accept(null) runs the picker's
        // action, and settle lets the IO work land.
        new BackgroundTask(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), 4000, new SettingsStore(activity), (byte) 0).accept(null);
        StartApp.settle();

        // The log is cleared so that only events from this Wave are counted.
        CrossfadeLog.log.setValue(Collections.emptyList());
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        // Lands six seconds before the end, ahead of the 4 s crossfade.
        controller.seekTo(PlaybackControlsTest.service().player.getDuration() - 6000L);
        StartApp.settle();
        List<String> events = new ArrayList<>();
        // Each entry is flattened to "type:reason", and the whole list is the failure message.
        for (CrossfadeLogEntry entry : CrossfadeLog.log.getValue()) events.add(entry.type + ":" + entry.reason);
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("start")));
    }

    /** Two 20 s songs of two albums. */
    public static final class ShortSongs extends EmbeddedLyricsTest.TaggedFiles {
        public ShortSongs() {
            super(new Object[][] {
                    {1L, "Bone Dry", "The Marrows", "Skeleton Key", 10L, 20000L, 1L, "/storage/emulated/0/Music/bone_dry.wav"},
                    {3L, "Femur Blues", "Calcium", "Long Bones", 11L, 20000L, 1L, "/storage/emulated/0/Music/femur_blues.wav"},
            });
        }
    }

    /** During a crossfade the outgoing song goes on sounding from its own player while the next one fades in. */
    @Test
    public void theOutgoingSongSoundsThroughTheCrossfade() {
        // 8 kHz mono 16-bit: each sample holds its millisecond, negative in the second song
        for (long id : new long[] {1, 3}) {
            // 320,000 bytes are 160,000 two-byte samples, which at 8,000 samples per second make
            // 20 s, the length of each song.
            ByteBuffer pcm = ByteBuffer.allocate(320000).order(ByteOrder.LITTLE_ENDIAN);
            // i / 8 gives the millisecond of sample i. The second song uses -1 - i / 8, so even
            // its first sample is negative and never matches the first song's values.
            for (int i = 0; pcm.hasRemaining(); i++) pcm.putShort((short) (id == 1 ? i / 8 : -1 - i / 8));
            EmbeddedLyricsTest.FILES.put(id, AudioOutputTest.wav(1, 1, 8000, 16, pcm.array()));
        }
        // the first sample each audio track gets
        Set<Object> tracks = Collections.newSetFromMap(new IdentityHashMap<>());
        List<Integer> starts = new CopyOnWriteArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            // Only the first buffer of each new track is read; its first little-endian sample is
            // the millisecond the track starts at.
            if (tracks.add(track)) starts.add((int) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getShort());
        });
        MainActivity activity = StartApp.launch(ShortSongs.class);
        QueueState controller = (QueueState) activity.connectionState.getValue();
        // A 6000 ms step means that on 20 s songs the crossfade starts at 14 s.
        new BackgroundTask(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), 6000, new SettingsStore(activity), (byte) 0).accept(null);
        StartApp.settle();
        StartApp.play(controller, "1", "3");

        // From 11 s, the crossfade point at 14 s is 3 s away.
        controller.seekTo(11000L);
        StartApp.settle();

        // at 14 s the crossfade begins: a track of its own takes the first song on from there
        assertTrue(starts.toString(), starts.stream().anyMatch(ms -> ms >= 14000));
        // By then the second song is the player's current item.
        assertEquals("3", PlaybackControlsTest.service().player.getCurrentMediaItem().mediaId);
    }

    /** The lock command stores the locked setting, and the shower receiver's flag (read on each media button) mirrors it. */
    @Test
    public void theLockReachesTheShowerReceiversFlag() {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        Bundle lock = new Bundle();
        lock.putBoolean("locked", true);
        // The locked flag goes in the command's arguments; the command's own extras stay empty.
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_LOCK, Bundle.EMPTY), lock);
        StartApp.settle();
        assertEquals(true, PlaybackControlsTest.service().lockState.getValue());
        SharedPreferences receiver = activity.getSharedPreferences("shower-receiver", Context.MODE_PRIVATE);
        // The defaults are the opposite of the expected values, so a missing key fails as well.
        assertTrue(receiver.getBoolean("locked", false));

        lock.putBoolean("locked", false);
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_LOCK, Bundle.EMPTY), lock);
        StartApp.settle();
        assertFalse(receiver.getBoolean("locked", true));
    }
}
