/*
 * Drives the whole app under Robolectric to check cover lookup during a library scan. The test
 * puts a cover file in a temporary folder that CoverLookupServer serves, points the artwork_source
 * preference at the server, and turns the online-covers setting on. It also fakes an unmetered
 * Wi-Fi network and launches the app on the MediaStore rows below. It then polls until loading and
 * artwork refresh are done and two album_art rows exist. Last, it checks the stored file, the
 * songs' art override across two scans, and what the content provider returns for album 10's art
 * URI.
 */
package dev.bones.player.data.artwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import dev.bones.player.BonesApp;
import dev.bones.player.StartApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import unnamed.AlbumArtRecord;
import unnamed.ArtworkUris;
import unnamed.CollectionUtils;
import unnamed.CoverLookupServer;
import unnamed.EmptyContext;
import unnamed.Repository;
import unnamed.SettingsStore;
import unnamed.Song;

/**
 * Online covers: with the setting on (SettingsStore.setOnlineCovers) and the cover service at a
 * local CoverLookupServer, the app's library scan over unmetered Wi-Fi looks up each album without
 * artwork, stores the found cover in the covers folder with its album_art row (a miss is recorded
 * with no path), points the album's songs at it (also after a rescan), and the artwork provider
 * then serves it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineCoversTest {
    /**
     * The test compares the stored cover file and the provider's stream against these exact bytes.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 9, 8, 7};

    /** The device's MediaStore: three music files on two albums, none with embedded album art. */
    public static final class MediaStoreRows extends dev.bones.player.StartApp.MediaStoreRows {
        /**
         * Each row holds id, title, artist, album, album id, file path, genre and disc number, in
         * the order value() reads them. The two Skeleton Key songs share album 10. Femur Blues is
         * alone on album 11 and has no disc number.
         */
        private static final Object[][] ROWS = {
                {1L, "Bone Dry", "The Marrows", "Skeleton Key", 10L, "/storage/emulated/0/Music/bone_dry.mp3", "Post-Punk", "1/2"},
                {2L, "Rattle", "The Marrows", "Skeleton Key", 10L, "/storage/emulated/0/Music/rattle.mp3", "Post-Punk", "2/2"},
                {3L, "Femur Blues", "Calcium", "Long Bones", 11L, "/storage/emulated/0/Music/femur_blues.mp3", "Blues", null},
        };

        public MediaStoreRows() {
            super(ROWS);
        }

        /**
         * Maps a queried column to a row cell. Columns not held per row get one fixed value for
         * every song, and any other column yields null.
         */
        @Override
        protected Object value(String column, Object[] row) {
            switch (column) {
                case MediaStore.Audio.Media._ID: return row[0];
                case MediaStore.Audio.Media.TITLE: return row[1];
                case MediaStore.Audio.Media.ARTIST: return row[2];
                case MediaStore.Audio.Media.ALBUM: return row[3];
                case MediaStore.Audio.Media.ALBUM_ID: return row[4];
                case MediaStore.Audio.Media.DATA: return row[5];
                case "genre": return row[6];
                case "disc_number": return row[7];
                case MediaStore.Audio.Media.DURATION: return 200000L;
                case MediaStore.Audio.Media.IS_MUSIC: return 1;
                case MediaStore.Audio.Media.MIME_TYPE: return "audio/mpeg";
                case MediaStore.Audio.Media.DATE_ADDED:
                case MediaStore.Audio.Media.DATE_MODIFIED: return 1765000000L;
                case MediaStore.Audio.Media.SIZE: return 4000000L;
                default: return null;
            }
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private CoverLookupServer server;

    /**
     * The server is assigned only when the test body reaches its constructor, so a test that fails
     * earlier leaves it null, which is why the close is guarded.
     */
    @After
    public void stop() throws Exception {
        if (server != null) server.close();
    }

    /**
     * Reads every album_art row by running the suspending DAO call in a blocking coroutine. The
     * lambda receives the continuation as its second argument and passes it through. The raw cast
     * of the result is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    private static List<AlbumArtRecord> albumArt() {
        Function2<Object, Object, Object> all = (scope, continuation) ->
                BonesApp.database.likesDao().all((Continuation) continuation);
        return (List<AlbumArtRecord>) CollectionUtils.runBlocking(EmptyContext.INSTANCE, all);
    }

    /**
     * Linear search that returns the first record for the album, or null when the album has none.
     */
    private static AlbumArtRecord record(List<AlbumArtRecord> records, long albumId) {
        for (AlbumArtRecord r : records) if (r.albumId == albumId) return r;
        return null;
    }

    @Test
    public void aScanLooksUpAndStoresTheCoversOfItsAlbums() throws Exception {
        // Named after album 10's artist and album. No file exists for Long Bones, and the test
        // expects album 11 to get a row without a path.
        Files.write(new File(folder.getRoot(), "The Marrows - Skeleton Key.png").toPath(), PNG);
        server = new CoverLookupServer(folder.getRoot());
        // commit writes synchronously, so the URL is in place before the app starts and reads it.
        app.getSharedPreferences("artwork_source", Context.MODE_PRIVATE).edit()
                .putString("cover_service_url", server.baseUrl())
                .commit();
        // setOnlineCovers is suspending, so it runs inside runBlocking with the continuation
        // passed through.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new SettingsStore(app).setOnlineCovers(true, c));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network gets Wi-Fi transport plus the internet and not-metered capabilities,
        // the unmetered Wi-Fi the lookups run on.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        StartApp.launch(MediaStoreRows.class);
        Repository model = Repository.of(app);
        // The scan, then one lookup per album, 1.1 s apart.
        long deadline = System.currentTimeMillis() + 30000;
        // Waits up to 30 s for three conditions together: the library is loaded, no artwork
        // refresh is running, and there is one album_art row per album. Idling the main looper
        // each round lets work posted there run.
        while (System.currentTimeMillis() < deadline
                && !(model.loaded.getValue() && !model.artworkRefreshRunning && albumArt().size() == 2)) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        List<AlbumArtRecord> records = albumArt();
        assertEquals(2, records.size());
        // Album 11 found no cover, so its row exists but its path is null.
        assertNull(record(records, 11L).path);
        String path = record(records, 10L).path;
        assertNotNull(path);
        File stored = new File(path);
        // Both sides are canonicalised, so relative or linked forms of the covers folder still
        // compare equal.
        assertEquals(ArtworkUris.artworkDir(app).getCanonicalFile(), stored.getParentFile().getCanonicalFile());
        assertTrue(stored.getName().endsWith(".png"));
        assertArrayEquals(PNG, Files.readAllBytes(stored.toPath()));

        // The revision must be exactly 1 after the lookups of this one scan.
        assertEquals(1, (int) model.artworkRevision.getValue());
        // Two passes: the first checks the state after launch, and the second checks it after the
        // rescan that ends the first pass.
        for (int scan = 0; scan < 2; scan++) {
            for (Song song : model.songs()) {
                if (song.albumId == 10L) {
                    assertEquals(path, song.artOverride);
                    // The override must not replace the scanned tags, so the genre from the row is
                    // still there.
                    assertEquals("Post-Punk", song.genre);
                    // The disc cells read "1/2" and "2/2" for songs 1 and 2, so the expected disc
                    // number equals the song id: 1 for song 1, 2 for song 2.
                    assertEquals(Integer.valueOf((int) song.songId), song.discNumber);
                } else {
                    assertNull(song.artOverride);
                }
            }
            // a rescan keeps the found cover
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.scan(c));
        }

        // For album 10's art URI, the provider must report the PNG type and stream back exactly
        // the stored bytes.
        Uri cover = ArtworkUris.albumArtUri(10L);
        assertEquals("image/png", app.getContentResolver().getType(cover));
        try (InputStream in = app.getContentResolver().openInputStream(cover)) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
    }
}
