/*
 * Checks the Wave end to end on an app launched under Robolectric. Play events go into the history
 * DAO, the Wave starts through a session command, and the test reads the weights and per-track
 * stats that the playback service publishes in wavePlayback.state. The first test also reads the
 * rating_cache tables with raw SQL and then starts the Wave again. The second dislikes the playing
 * song through TaskRunner and skips on to check the refills. Both use startWave, whose
 * StartApp.settle makes sure the command's work has run before the controller is read.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.os.Bundle;

import dev.bones.player.BonesApp;
import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;
import dev.bones.player.library.LibraryRows;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoadResult;
import unnamed.MediaIdPair;
import unnamed.QueueState;
import unnamed.Repository;
import unnamed.SessionCommand;
import unnamed.Song;
import unnamed.TaskRunner;
import unnamed.TrackQuery;

/**
 * The Wave weighs the library through TripCostCalculator, over the play history that ZoneSyncTask
 * folds into the rating cache; a song disliked while the Wave plays is left out of its refills.
 */
@RunWith(RobolectricTestRunner.class)
public class WaveScoringTest {

    /**
     * Takes the controller from the activity's connection state and sends it the Wave command with
     * empty extras. It settles queued work and asserts that getSelectedIndex reports true, then
     * returns the controller for later seeks and reads.
     */
    private static QueueState startWave(MainActivity activity) {
        QueueState controller = (QueueState) activity.connectionState.getValue();
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        assertTrue(controller.getSelectedIndex());
        return controller;
    }

    @Test
    public void songsPlayedToTheirEndWeighMoreThanSongsSkippedEarly() throws Exception {
        MainActivity activity = StartApp.launch();
        TrackQuery history = BonesApp.database.playEventDao();
        long now = System.currentTimeMillis();
        // {track, kind}: song 1 played to its end three times; song 3 skipped early three times and
        // left part way (kind 2, no vote) twice; song 2 has no history.
        long[][] events = {{1, 0}, {1, 0}, {1, 0}, {3, 1}, {3, 1}, {3, 1}, {3, 2}, {3, 2}};
        for (int i = 0; i < events.length; i++) {
            long[] e = events[i];
            // Each event is one more hour in the past than the one before it. So i = 0 is one hour
            // ago and i = 7 is eight hours ago, and none of them lies in the future.
            long at = now - (i + 1) * 3_600_000L;
            // insert is a suspending call, so runBlocking runs each one to completion before the
            // Wave reads the history.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> history.insert(e[0], at, (int) e[1], c));
        }

        startWave(activity);
        LoadResult wave = PlaybackControlsTest.service().wavePlayback.state;
        Map<Long, Double> weights = new HashMap<>();
        // Maps each song id to its weight; if an id repeated, only its last weight would be kept.
        for (MediaIdPair<Song, Double> entry : wave.entries) weights.put(entry.first.songId, entry.second);
        // The order is strict: song 1 (three full plays) weighs more than song 2 (no history),
        // which weighs more than song 3 (early skips). The map's text becomes the failure message.
        assertTrue(weights.toString(), weights.get(1L) > weights.get(2L) && weights.get(2L) > weights.get(3L));
        // Only kind 0 events count as plays: song 1 gets 3, while song 3's five skip and
        // leave-early events give 0.
        assertEquals(3, wave.trackStats.get(1L).playCount);
        assertEquals(0, wave.trackStats.get(3L).playCount);
        // ZoneSyncTask folded the history into the rating cache, for this time zone.
        assertEquals(2L, DatabaseUtils.longForQuery(BonesApp.database.sqlite, "SELECT COUNT(*) FROM rating_cache", null));
        assertEquals(TimeZone.getDefault().getID(),
                DatabaseUtils.stringForQuery(BonesApp.database.sqlite, "SELECT zone FROM rating_cache_state", null));

        // A Wave started again reads the library beside the filled rating cache.
        startWave(activity);
        // The second start must still list all three songs, so a song with no cache row, like song
        // 2, is not dropped.
        assertEquals(3, PlaybackControlsTest.service().wavePlayback.state.entries.size());
    }

    @Test
    public void aSongDislikedWhileTheWavePlaysStopsComingBack() throws Exception {
        MainActivity activity = StartApp.launch();
        Repository model = LibraryRows.scanned();
        QueueState controller = startWave(activity);
        // The disliked song is the one the Wave made current. Its media id is the song id as text,
        // which the lookup on the next line relies on.
        String disliked = controller.current().mediaId;
        Song song = model.getTracks().stream().filter(s -> String.valueOf(s.songId).equals(disliked)).findFirst().get();

        // the song menu's "Dislike" (TaskRunner kind 25) on the playing song
        new TaskRunner(model, (unnamed.Computation) () -> kotlin.Unit.INSTANCE, song, (byte) 25).compute();
        // Settling lets the dislike finish before the queue size is taken as the boundary.
        StartApp.settle();
        int queuedBefore = controller.getItemCount();
        // Skipping queuedBefore + 3 times moves past every item queued before the dislike, so the
        // later items come from refills.
        for (int i = 0; i < queuedBefore + 3; i++) {
            controller.seekToNext();
            StartApp.settle();
        }
        // The refills, played on past every song queued before the dislike, never bring it back.
        for (int i = queuedBefore; i < controller.getItemCount(); i++) {
            assertNotEquals(disliked, controller.getItemAt(i).mediaId);
        }
    }
}
