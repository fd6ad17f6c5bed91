/*
 * Drives likes and dislikes through the running app and checks the rows they leave in the likes
 * and dislikes tables. It then checks that a disliked song stays out of a mix queue, and out of a
 * Wave session as it plays on. The tests share two helpers: one reads a table's track ids straight
 * from SQLite, and one scans the controller's queue for a media id.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.os.Bundle;

import dev.bones.player.BonesApp;
import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;
import dev.bones.player.library.LibraryRows;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.QueueState;
import unnamed.Repository;
import unnamed.SessionCommand;
import unnamed.StaleIdPruner;

/** Likes and dislikes as the screen's song menu and the like toggle store them, and playback leaving disliked songs out. */
@RunWith(RobolectricTestRunner.class)
public class LikesTest {

    /**
     * Joins every trackId of the table into one comma-separated string. With no rows, group_concat
     * yields SQL NULL, stringForQuery returns null and String.valueOf turns it into "null", which
     * is the value the tests compare against for an empty table.
     */
    private static String ids(String table) {
        return String.valueOf(DatabaseUtils.stringForQuery(BonesApp.database.sqlite, "SELECT group_concat(trackId) FROM " + table, null));
    }

    /**
     * Walks the whole queue by index and returns true as soon as an item's mediaId equals id; an
     * empty queue gives false.
     */
    private static boolean queueHolds(QueueState controller, String id) {
        for (int i = 0; i < controller.getItemCount(); i++) if (id.equals(controller.getItemAt(i).mediaId)) return true;
        return false;
    }

    @Test
    public void aSongDislikedFromTheMenuIsLeftOutOfMixesAndTheWave() throws Exception {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();
        StartApp.play(controller, "1", "2", "3");

        // the queue entry's "More" opens the song's menu; its "Dislike" stores the dislike, then closes the menu
        StartApp.tap(activity, "Rattle", "More");
        assertTrue(StartApp.shown(activity).contains("Dislike"));
        StartApp.tap(activity, null, "Dislike");
        assertFalse(StartApp.shown(activity).contains("Dislike"));
        // The song disliked through the "Rattle" entry is stored as trackId 2, and it is the only
        // dislike.
        assertEquals("2", ids("dislikes"));

        StartApp.tap(activity, null, "Evening mix");
        // Of the three songs, the mix queues only the two that are not disliked.
        assertEquals(2, controller.getItemCount());
        assertFalse(queueHolds(controller, "2"));

        // a Wave, played on through its refills, never reaches the disliked song
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        // Four skips, each checked before it is taken, so the Wave must refill past the three-song
        // library without picking song 2.
        for (int i = 0; i < 4; i++) {
            // The current mediaId is the failure message, so a failing run names the song it
            // reached.
            assertFalse(controller.current().mediaId, "2".equals(controller.current().mediaId));
            controller.seekToNext();
            StartApp.settle();
        }
        assertFalse(queueHolds(controller, "2"));
    }

    @Test
    public void theLikeToggleLikesAndUnlikesAndALikeLiftsTheDislike() throws Exception {
        StartApp.launch();
        Repository model = LibraryRows.scanned();
        // Track 1 starts disliked, with dislikedAt 5, so the first call shows whether a like lifts
        // the dislike.
        BonesApp.database.sqlite.execSQL("INSERT INTO dislikes (trackId, dislikedAt) VALUES (1, 5)");
        // runBlocking runs the suspending call to completion on this thread before the assertions
        // read the tables.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StaleIdPruner.INSTANCE.prune(model, Collections.singleton(1L), 1L, c));
        assertEquals("1", ids("likes"));
        assertEquals("null", ids("dislikes"));
        // The same call a second time removes the like again, leaving the likes table empty.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StaleIdPruner.INSTANCE.prune(model, Collections.singleton(1L), 1L, c));
        assertEquals("null", ids("likes"));
    }
}
