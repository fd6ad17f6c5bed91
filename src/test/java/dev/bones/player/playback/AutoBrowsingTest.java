/*
 * Drives the playback service's MediaLibrarySession the way the Android Auto caller would. The
 * service is built over StartApp's MediaStore provider with audio read permission granted, then
 * root, children, item and search requests are made and their futures awaited. The first test
 * walks three levels down from the root, checks that every song title turns up, then runs a
 * search. The second pages the album list one item at a time and resolves a song by id. Unknown
 * ids must yield a non-zero result code.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import dev.bones.player.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CallerIdentity;
import unnamed.LibraryResult;
import unnamed.MediaItem;
import unnamed.MediaLibrarySession;

/** Android Auto browses the library through the service's session. */
@RunWith(RobolectricTestRunner.class)
public class AutoBrowsingTest {

    /** Waits for a browse result; the library work runs on background threads and may post to the main looper. */
    static <T> T await(java.util.concurrent.Future<T> future) throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds in all, and stops early once the
        // future is done. Each round idles the main looper so work posted there can finish.
        for (int i = 0; i < 100 && !future.isDone(); i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The final get still bounds the wait to one second, so a future that never completes
        // fails with a timeout instead of hanging the test.
        return future.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Adds the titles of {@code parentId}'s children, and of their browsable children down to {@code depth} levels. */
    private static void collectTitles(MediaLibrarySession session, CallerIdentity auto, String parentId, int depth, List<String> titles) throws Exception {
        // Asks for at most 50 children from page 0; a larger list would be cut short here.
        LibraryResult<List<MediaItem>> children = await(session.getChildren(auto, parentId, 0, 50, null));
        // The parent id is the assertion message, so a failure names the node whose browse failed.
        // 0 is the success code expected throughout.
        assertEquals(parentId, 0, children.resultCode);
        for (MediaItem child : children.value) {
            titles.add(String.valueOf(child.mediaMetadata.title));
            // Descends only into browsable children while depth is above 1. Starting at depth 3
            // from the root, titles come from the categories, their entries, and the songs under
            // those entries.
            if (depth > 1 && Boolean.TRUE.equals(child.mediaMetadata.isBrowsable)) {
                collectTitles(session, auto, child.mediaId, depth - 1, titles);
            }
        }
    }

    /**
     * The identity every request uses: Android Auto's package name, fixed values and an empty
     * bundle.
     */
    private static final CallerIdentity AUTO = new CallerIdentity("com.google.android.projection.gearhead", 10100, 1, false, new Bundle());

    /** The service's session as Android Auto gets it, over the launcher's MediaStore rows. */
    private static MediaLibrarySession autoSession() {
        // The provider is registered under the "media" authority before the service is built, so
        // the service sees the test rows.
        Robolectric.buildContentProvider(StartApp.MediaStoreRows.class).create("media");
        // The permission is granted before the service is created, so it is in place from onCreate
        // onward.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        return service.onGetSession(AUTO);
    }

    @Test
    public void autoBrowsesFromTheRootToTheSongs() throws Exception {
        CallerIdentity auto = AUTO;
        MediaLibrarySession session = autoSession();

        LibraryResult<MediaItem> root = await(session.getLibraryRoot(auto, null));
        // The root id the session hands out, from which the walk starts.
        assertEquals("bones/root", root.value.mediaId);
        // root -> home, playlists, artists, albums -> their entries -> the songs
        List<String> titles = new ArrayList<>();
        collectTitles(session, auto, root.value.mediaId, 3, titles);
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("Skeleton Key", "Long Bones", "Bone Dry", "Rattle", "Femur Blues")));

        // voice search: "Rattle" finds that song
        assertEquals(0, await(session.search(auto, "Rattle", null)).resultCode);
        // The search call must report success first; results are then fetched as a separate page
        // of up to 10 items for the same query.
        LibraryResult<List<MediaItem>> found = await(session.getSearchResult(auto, "Rattle", 0, 10, null));
        assertEquals(1, found.value.size());
        // The match is identified by its row id "2", which shows that search returns the song item
        // itself rather than a category node.
        assertEquals("2", found.value.get(0).mediaId);
        assertEquals("Rattle", String.valueOf(found.value.get(0).mediaMetadata.title));
    }

    @Test
    public void autoGetsPagesOfAListAndOneItem() throws Exception {
        MediaLibrarySession session = autoSession();
        // two albums, one a page
        List<MediaItem> albums = new ArrayList<>();
        List<String> pages = new ArrayList<>();
        // Requests pages 0 to 2 with a page size of 1. The two albums fill pages 0 and 1, and page
        // 2 must add nothing, or the expected list would have a third entry.
        for (int page = 0; page < 3; page++) {
            for (MediaItem album : await(session.getChildren(AUTO, "bones/albums", page, 1, null)).value) {
                albums.add(album);
                pages.add(page + " " + album.mediaMetadata.title);
            }
        }
        // The expected order puts Long Bones on page 0 and Skeleton Key on page 1.
        assertEquals(Arrays.asList("0 Long Bones", "1 Skeleton Key"), pages);
        // A parent id the library does not know fails with a non-zero code instead of an empty
        // list.
        assertNotEquals(0, await(session.getChildren(AUTO, "bones/nothing", 0, 1, null)).resultCode);

        // the song of "Long Bones", looked up again by its id
        MediaItem song = await(session.getChildren(AUTO, albums.get(0).mediaId, 0, 10, null)).value.get(0);
        // getItem resolves the id a browse returned back to the same song's metadata.
        assertEquals("Femur Blues", String.valueOf(await(session.getItem(AUTO, song.mediaId)).value.mediaMetadata.title));
        assertNotEquals(0, await(session.getItem(AUTO, "bones/nothing")).resultCode);
    }
}
