/*
 * Exercises playback controls through the controller the activity connects to, then reads the
 * service's player and the database to see what they did. Most tests start from waveStarted(),
 * which launches the app and starts a Wave; service() finds the running PlaybackService so the
 * tests can read its player position directly. The resume tests check what is saved in
 * resume_queue, resume_state and track_positions. They also check that a new service and screen
 * bring the session back from those rows. WithLongTrack adds a 40-minute song for the per-track
 * position test.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.database.Cursor;
import android.os.Bundle;

import dev.bones.player.BonesApp;
import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MediaLibraryService;
import unnamed.QueueState;
import unnamed.SessionCommand;

/**
 * Through the activity's connected controller: next, seek and pause in a Wave session; the state
 * saved to resume from (resume_state) and a long track's position (track_positions).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackControlsTest {

    /** Starts the app and a Wave session through its controller; returns the controller. */
    private static QueueState waveStarted() {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        // The Wave is started with the custom session command, and settle lets the service build
        // the queue before the check.
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        // getSelectedIndex() is true here; the pause test sees it turn false after pause().
        assertTrue(controller.getSelectedIndex());
        return controller;
    }

    /**
     * Looks up the running PlaybackService by its component; the cast holds because the component
     * names that class.
     */
    static PlaybackService service() {
        return (PlaybackService) MediaLibraryService.runningInstance(RuntimeEnvironment.getApplication(),
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class));
    }

    @Test
    public void nextMovesToAnotherItem() {
        QueueState controller = waveStarted();
        String before = controller.current().mediaId;
        controller.seekToNext();
        StartApp.settle();
        assertNotEquals(before, controller.current().mediaId);
        assertTrue(controller.getSelectedIndex());
    }

    @Test
    public void seekMovesThePosition() {
        QueueState controller = waveStarted();
        controller.seekTo(120_000L);
        long position = service().player.getCurrentPosition();
        // The 5 s window allows for the player moving on between the seek and the read.
        assertTrue("position " + position, position >= 120_000L && position < 125_000L);
    }

    @Test
    public void pauseStopsPlaying() {
        QueueState controller = waveStarted();
        controller.pause();
        StartApp.settle();
        assertFalse(controller.getSelectedIndex());
        long position = service().player.getCurrentPosition();
        // A settle runs between the two reads, and a paused player's position must not move across
        // it.
        StartApp.settle();
        assertEquals(position, service().player.getCurrentPosition());
    }

    /** The saved state to resume from: queue length, queue index, position. */
    private static long[] resumeState() {
        // Both cursors are in the try-with-resources, so they close even when an assertion fails;
        // resume_state is read at its single row, id 0.
        try (Cursor queue = BonesApp.database.sqlite.rawQuery("SELECT COUNT(*) FROM resume_queue", null);
                Cursor state = BonesApp.database.sqlite.rawQuery("SELECT queueIndex, positionMs FROM resume_state WHERE id = 0", null)) {
            assertTrue(queue.moveToFirst());
            assertTrue(state.moveToFirst());
            // Returned in order: queue length, queue index, position in ms.
            return new long[] {queue.getLong(0), state.getLong(0), state.getLong(1)};
        }
    }

    @Test
    public void thePositionIsSavedAndANewServiceRestoresTheSession() {
        QueueState controller = waveStarted();
        // The seek and the pause both happen before settling, so the saved position is exactly the
        // 90 s seek point.
        controller.seekTo(90_000L);
        controller.pause();
        StartApp.settle();
        String item = controller.current().mediaId;
        long[] saved = resumeState();
        assertEquals(controller.getItemCount(), saved[0]);
        assertEquals(controller.getInitialIndex(), saved[1]);
        assertEquals(90_000L, saved[2]);

        // The service goes away; a new one and a new screen start, and play resumes the session.
        service().onDestroy();
        Robolectric.buildService(PlaybackService.class).create();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        QueueState restored = (QueueState) activity.connectionState.getValue();
        // A fresh controller has an empty queue; the session is restored only on play().
        assertEquals(0, restored.getItemCount());
        restored.play();
        StartApp.settle();
        assertEquals(saved[0], restored.getItemCount());
        assertEquals(item, restored.current().mediaId);
        assertTrue(restored.getSelectedIndex());
        long position = service().player.getCurrentPosition();
        // The restored position starts at the saved 90 s; the 10 s window allows for playback
        // after the restore.
        assertTrue("position " + position, position >= 90_000L && position < 100_000L);
    }

    /** The three songs and a 40-minute one (id 4). */
    public static final class WithLongTrack extends StartApp.MediaStoreRows {
        public WithLongTrack() {
            super(withLongTrack());
        }

        private static Object[][] withLongTrack() {
            // Copies the base rows and appends track 4, 2,400,000 ms long. The copy is shallow and
            // shares the base rows' inner arrays.
            Object[][] rows = Arrays.copyOf(ROWS, ROWS.length + 1);
            rows[ROWS.length] = new Object[] {4L, "Ossuary", "Calcium", "Long Bones", 11L, 2_400_000L, 2L, "/storage/emulated/0/Music/ossuary.flac"};
            return rows;
        }
    }

    private static long savedPosition(long trackId) {
        try (Cursor row = BonesApp.database.sqlite.rawQuery(
                "SELECT positionMs FROM track_positions WHERE trackId = ?", new String[] {String.valueOf(trackId)})) {
            // Fails with the track id in the message when no row exists for it.
            assertTrue("no position saved for " + trackId, row.moveToFirst());
            return row.getLong(0);
        }
    }

    @Test
    public void theLongTracksPositionIsSavedWhilePlayingAndPlayResumesThere() {
        MainActivity activity = StartApp.launch(WithLongTrack.class);
        QueueState controller = (QueueState) activity.connectionState.getValue();
        StartApp.play(controller, "1", "4");
        assertEquals(2, controller.getItemCount());

        // Plays item 1 (track 4) from 600 s. After settling, the saved position has moved past the
        // seek point by at most 6 s.
        controller.seekTo(1, 600_000L);
        StartApp.settle();
        assertTrue(controller.getSelectedIndex());
        long saved = savedPosition(4L);
        assertTrue("saved " + saved, saved > 600_000L && saved <= 606_000L);

        // Another track, then the long one again from its start: it goes on from where it was.
        controller.seekTo(0, 0L);
        StartApp.settle();
        // Read again after leaving the track, since the saved value may have moved on while it
        // played.
        saved = savedPosition(4L);
        // Seeks to position 0 of the long track; the player resumes near the saved value instead,
        // within 5 s either way.
        controller.seekTo(1, 0L);
        StartApp.settle();
        assertEquals("4", controller.current().mediaId);
        long position = service().player.getCurrentPosition();
        assertTrue("position " + position + ", saved " + saved, position >= saved - 5_000L && position < saved + 5_000L);
    }

    @Test
    public void theWaveRefillsTheQueueAsItPlaysOn() {
        QueueState controller = waveStarted();
        // The number of items queued after the current one.
        int aheadAtStart = controller.getItemCount() - service().player.getCurrentMediaItemIndex() - 1;
        for (int i = 0; i < 4; i++) {
            controller.seekToNext();
            StartApp.settle();
        }
        // Four skips on a library of three songs: the Wave keeps as many songs ahead as it started with.
        assertEquals(4, service().player.getCurrentMediaItemIndex());
        assertEquals(aheadAtStart, controller.getItemCount() - service().player.getCurrentMediaItemIndex() - 1);
    }
}
