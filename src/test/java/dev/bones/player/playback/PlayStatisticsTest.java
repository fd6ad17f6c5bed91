/*
 * Checks that plays written to play_events come back from the statistics reader in the right order
 * and within each list's time window. It also checks that a Wave session updates a song's stats as
 * the song is played. Plays are made either by letting the queue run on Robolectric's main looper
 * clock or by inserting back-dated events straight through the play event DAO. statistics() then
 * reads either list through a blocking call.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import dev.bones.player.BonesApp;
import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;
import dev.bones.player.library.LibraryRows;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MediaCodecAdapter;
import unnamed.PlaybackStat;
import unnamed.QueueController;
import unnamed.QueueState;
import unnamed.Repository;
import unnamed.Song;
import unnamed.SwitchedTask;
import unnamed.SessionCommand;
import unnamed.TrackQuery;

/**
 * Plays recorded in play_events come back in the play statistics: the last 30 days' most played
 * tracks (QueryTask op 6) and the rediscovery list (PlayStatsQueries 19 and 20), as the mixes read them;
 * and a Wave session's per-song stats (DecayAccumulator, PlaybackStat) take in a play as it happens.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayStatisticsTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;

    /** The statistics reader over the app's database and container: mode 1 recent top tracks, 0 rediscovery. */
    @SuppressWarnings("unchecked")
    private static List<Long> statistics(int mode) throws Exception {
        // A new reader is built on each call, over the app's shared database, so it sees every row
        // written so far.
        MediaCodecAdapter stats = new MediaCodecAdapter(BonesApp.database, BonesApp.appContainer);
        // runBlocking waits for the suspending query; both lists are capped at 25 ids. The cast is
        // unchecked because the coroutine result comes back as Object.
        return (List<Long>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> mode == 1 ? stats.recentTopTrackIds(25, c) : stats.rediscoveryTrackIds(25, c));
    }

    @Test
    public void tracksPlayedToTheEndComeBackMostPlayedFirst() throws Exception {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        StartApp.play(controller, "2", "1", "2");
        // The queue plays through: 204 s, 181 s and 204 s on the player's clock.
        for (int i = 0; i < 11; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        StartApp.settle();
        // Track 2 was played twice and track 1 once, so track 2 leads.
        assertEquals(Arrays.asList(2L, 1L), statistics(1));
    }

    @Test
    public void onlyPlaysCountAndEachListHasItsTimeWindow() throws Exception {
        StartApp.launch();
        TrackQuery history = BonesApp.database.playEventDao();
        long now = System.currentTimeMillis();
        // {track, days ago, kind}: kind 0 a play, 1 a skip
        long[][] events = {
                {3, 70, 0}, {3, 70, 0}, {3, 70, 0}, {3, 70, 0}, {3, 70, 0},
                {1, 70, 0}, {1, 70, 0}, {1, 70, 0}, {1, 70, 0}, {1, 70, 0}, {1, 2, 0}, {1, 1, 0},
                {2, 3, 0}, {2, 1, 1}, {2, 1, 1}, {2, 1, 1},
        };
        // Each event is inserted in its own blocking call, timestamped e[1] days before now, with
        // e[2] as its kind.
        for (long[] e : events) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> history.insert(e[0], now - e[1] * DAY, (int) e[2], c));
        }
        // Last 30 days, plays only: track 1 twice, track 2 once (its skips don't count).
        assertEquals(Arrays.asList(1L, 2L), statistics(1));
        // Five plays or more, the last one over 60 days ago.
        assertEquals(Arrays.asList(3L), statistics(0));
    }

    @Test
    public void aWaveTrackPlayedToItsEndCountsInTheWavesStats() {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        // The Wave playback, reached through the running service, holds the per-song stats the
        // test compares.
        QueueController wave = PlaybackControlsTest.service().wavePlayback;
        // The current item's mediaId maps to its song id through the Wave's item cache.
        long songId = wave.itemCache.get(controller.current().mediaId).songId;
        // The song must already have an entry here, since before is dereferenced below.
        PlaybackStat before = wave.state.trackStats.get(songId);
        // Plays on past the end of the current track (at most 242 s).
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        StartApp.settle();
        PlaybackStat after = wave.state.trackStats.get(songId);
        // Expected: one play and one completion more, a higher playScore and a set lastPlayed.
        assertEquals(before.playCount + 1, after.playCount);
        assertEquals(before.completionCount + 1, after.completionCount);
        assertTrue(after.playScore > before.playScore && after.lastPlayed > 0L);
    }

    @Test
    public void aSongMarkedPlayedFromTheLibraryCountsAsAPlay() throws Exception {
        StartApp.launch();
        Repository model = LibraryRows.scanned();
        Song song = model.getTracks().stream().filter(s -> s.songId == 3L).findFirst().get();
        // The click action that marks a song played (SwitchedTask's last kind; its screen is lost).
        new SwitchedTask((byte) 2, model, song, false).call();
        StartApp.settle();
        // Track 3, marked once, is the only recent top track.
        assertEquals(Arrays.asList(3L), statistics(1));
    }
}
