/*
 * Tests the weekly mix playlist through the app's database. After a phone scan, after an Android
 * Auto library load, and under six saves of both kinds running at once, exactly one current
 * playlist must exist. The second test calls StaleIdPruner for song id 2, then browses the liked
 * node through a library session opened for Android Auto's package, and checks that repeated
 * library loads return the same object. Suspending app calls go through call, which runs each one
 * on its own thread with runBlocking and waits through AutoBrowsingTest.await while the main
 * looper keeps running.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.os.Bundle;

import dev.bones.player.BonesApp;
import dev.bones.player.StartApp;
import dev.bones.player.library.LibraryRows;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.BrowseTree;
import unnamed.CallerIdentity;
import unnamed.LibraryRepository;
import unnamed.MediaItem;
import unnamed.MediaLibrarySession;
import unnamed.Repository;
import unnamed.Song;
import unnamed.StaleIdPruner;

/** This week's mix, saved as a playlist by the phone's library scan and by the library Android Auto loads. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyMixTest {

    /**
     * A caller identity carrying Android Auto's host package name; the numbers and flag are passed
     * as they stand.
     */
    private static final CallerIdentity AUTO = new CallerIdentity("com.google.android.projection.gearhead", 10100, 1, false, new Bundle());

    /**
     * Runs a single-value query on the app's SQLite database; longForQuery reads the first column
     * of the first row.
     */
    private static long count(String sql) {
        return DatabaseUtils.longForQuery(BonesApp.database.sqlite, sql, null);
    }

    /** Runs a suspending call of the app on another thread, as its callers do, while the main looper goes on. */
    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws Exception {
        // runBlocking inside the task keeps the coroutine on the new thread, and its result or
        // exception comes back through the FutureTask.
        FutureTask<Object> call = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
        new Thread(call).start();
        return AutoBrowsingTest.await(call);
    }

    private static BrowseTree load(LibraryRepository library) throws Exception {
        // library.load is suspending and yields the browse tree; the cast fails if it yields
        // anything else.
        return (BrowseTree) call((scope, c) -> library.load(c));
    }

    @Test
    public void thePhonesScanSavesTheWeeklyMixOncePerWeekAlsoWhenLoadsOverlap() throws Exception {
        StartApp.launch();
        Repository model = LibraryRows.scanned();

        // The expected name comes from the app's string resource, so the check follows the
        // configured locale's text.
        String name = RuntimeEnvironment.getApplication().getString(dev.d9d.bones.R.string.weekly_mix);
        // LibraryRows.scanned has already run the phone's scan, so exactly one current playlist
        // must exist by now.
        assertEquals(1, count("SELECT COUNT(*) FROM playlists WHERE isCurrent = 1"));
        assertEquals(name, DatabaseUtils.stringForQuery(BonesApp.database.sqlite, "SELECT name FROM playlists WHERE isCurrent = 1", null));
        // the mix holds the library's three songs
        assertEquals(3, count("SELECT COUNT(DISTINCT e.trackId) FROM playlist_entries e JOIN playlists p ON p.id = e.playlistId WHERE p.isCurrent = 1"));
        // The stored day is an epoch day, the number of days since the Unix epoch, and it must
        // fall on a Monday, so the mix is keyed to the Monday of its week.
        long day = count("SELECT day FROM playlists WHERE isCurrent = 1");
        assertTrue("day " + day, java.time.LocalDate.ofEpochDay(day).getDayOfWeek() == java.time.DayOfWeek.MONDAY);

        // Auto's library load in the same week keeps that mix: no second playlist
        LibraryRepository library = PlaybackControlsTest.service().browser.libraryRepository;
        load(library);
        // This counts every playlist, not only the current one, so Auto's load adds no second row
        // of any kind.
        assertEquals(1, count("SELECT COUNT(*) FROM playlists"));

        // with no mix yet this week, the phone's scans and Auto's loads at once save one
        List<Song> songs = model.items.getValue().songs;
        // Three rounds give the race more chances, and each round starts with the playlists table
        // empty.
        for (int round = 0; round < 3; round++) {
            BonesApp.database.sqlite.execSQL("DELETE FROM playlists");
            // All six threads block on this latch and are released together by countDown, so the
            // saves overlap as far as the scheduler allows.
            CountDownLatch start = new CountDownLatch(1);
            List<FutureTask<Object>> loads = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                // Even values of i run the phone's scan and odd values run Auto's weeklyMixHandler
                // on the same songs, three of each.
                boolean phone = i % 2 == 0;
                FutureTask<Object> load = new FutureTask<>(() -> {
                    start.await();
                    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> phone ? model.scan(c) : library.weeklyMixHandler(songs, c));
                });
                new Thread(load).start();
                loads.add(load);
            }
            start.countDown();
            // Every task is awaited before the count, so no save is still running when it is
            // checked.
            for (FutureTask<Object> load : loads) AutoBrowsingTest.await(load);
            assertEquals(1, count("SELECT COUNT(*) FROM playlists WHERE isCurrent = 1"));
        }
    }

    @Test
    public void autoLoadsTheLibraryOnceAndListsTheLikedSongs() throws Exception {
        StartApp.launch();
        Repository model = LibraryRows.scanned();
        // The pruning call with id 2 runs to its end through call before the session is created.
        call((scope, c) -> StaleIdPruner.INSTANCE.prune(model, Collections.singleton(2L), 2L, c));

        PlaybackService service = PlaybackControlsTest.service();
        // onGetSession with the Auto identity returns the library session that serves the bones/
        // browse tree.
        MediaLibrarySession session = service.onGetSession(AUTO);
        List<String> liked = new ArrayList<>();
        // Asks for up to 50 children of the liked node, page 0, and keeps only their titles for
        // comparison.
        for (MediaItem item : AutoBrowsingTest.await(session.getChildren(AUTO, "bones/liked", 0, 50, null)).value) liked.add(String.valueOf(item.mediaMetadata.title));
        assertEquals(Collections.singletonList("Rattle"), liked);

        // the next requests share that load
        LibraryRepository library = service.browser.libraryRepository;
        // assertSame rather than equals: the second load must hand back the very tree object of
        // the first, so the library is not loaded again.
        assertSame(load(library), load(library));
    }
}
