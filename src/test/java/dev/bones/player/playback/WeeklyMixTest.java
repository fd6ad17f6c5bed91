package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.os.Bundle;

import dev.bones.player.BonesApp;
import dev.bones.player.StartApp;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CallerIdentity;
import unnamed.MediaLibrarySession;

/** Loading the library for Android Auto (WeeklyMixLoader) saves this week's mix as a playlist. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyMixTest {

    private static long count(String sql) {
        return DatabaseUtils.longForQuery(BonesApp.database.sqlite, sql, null);
    }

    @Test
    public void theWeeklyMixIsSavedOncePerWeekWhenTheLibraryLoads() throws Exception {
        StartApp.launch();
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        CallerIdentity auto = new CallerIdentity("com.google.android.projection.gearhead", 10100, 1, false, new Bundle());
        MediaLibrarySession session = service.onGetSession(auto);
        assertEquals(0, AutoBrowsingTest.await(session.getChildren(auto, "bones/root", 0, 50, null)).resultCode);

        String name = RuntimeEnvironment.getApplication().getString(dev.d9d.bones.R.string.weekly_mix);
        assertEquals(1, count("SELECT COUNT(*) FROM playlists WHERE isCurrent = 1"));
        assertEquals(name, DatabaseUtils.stringForQuery(BonesApp.database.sqlite, "SELECT name FROM playlists WHERE isCurrent = 1", null));
        // the mix holds the library's three songs
        assertEquals(3, count("SELECT COUNT(DISTINCT e.trackId) FROM playlist_entries e JOIN playlists p ON p.id = e.playlistId WHERE p.isCurrent = 1"));
        long day = count("SELECT day FROM playlists WHERE isCurrent = 1");
        assertTrue("day " + day, java.time.LocalDate.ofEpochDay(day).getDayOfWeek() == java.time.DayOfWeek.MONDAY);

        // A rescan in the same week keeps that mix: no second playlist
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> service.browser.libraryRepository.rescan(c));
        assertEquals(1, count("SELECT COUNT(*) FROM playlists"));
    }
}
