/*
 * Tests TrackHashStore, which hashes each song's content read through its MediaStore audio URI,
 * and TrackGrouper, which groups songs whose hashes are equal. Robolectric's content resolver is
 * given fixed byte streams per song id. loadHashes then attachHashes run in that order, and a JSON
 * cache file in the app's cache directory is checked by key. Each call builds a new store, so any
 * cached hash the tests see has outlived the store object that wrote it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import org.json.JSONObject;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Library scan: content hashes read through the MediaStore group copies of one recording. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackHashStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the id, MIME type, bitrate and modified time vary between songs. The 4L passed to every
     * song shows up as the middle part of the cache key checked below.
     */
    private static Song song(long id, String mime, int bitrate, long modified) {
        return new Song(id, "t" + id, "a", "b", 1L, 1000L, 1, 0L, "/music/" + id, mime, null, null,
                modified, null, null, null, 4L, 0, 0, bitrate, null, null);
    }

    /**
     * Registers the UTF-8 bytes as the stream the content resolver opens for that song's audio
     * URI. Each open gets a fresh stream, so the same file can be read again.
     */
    private void file(long id, String content) {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id),
                () -> new ByteArrayInputStream(bytes));
    }

    private List<Song> hash(TrackHashStore store, List<Song> songs) throws InterruptedException {
        // loadHashes runs first; attachHashes then returns the songs with contentHash filled in
        // from what was loaded.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.loadHashes(songs, c));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.attachHashes(songs, c));
    }

    @Test
    public void equalFilesFormOneGroupLedByTheLosslessCopyAndUnreadableFilesStayAlone() throws Exception {
        file(11, "same");
        file(12, "same");
        file(13, "other");
        // Song 14's stream throws on its first read, so that song gets a null hash while the rest
        // still hash and the call returns.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 14),
                () -> new InputStream() {
                    @Override public int read() throws IOException { throw new IOException("gone"); }
                });
        List<Song> hashed = hash(new TrackHashStore(app), Arrays.asList(
                song(11, "audio/mpeg", 320, 1), song(12, "audio/flac", 900, 1),
                song(13, "audio/mpeg", 320, 1), song(14, "audio/mpeg", 320, 1)));
        assertNull(hashed.get(3).contentHash);

        List<TrackCopies> groups = TrackGrouper.group(hashed, Collections.emptyMap());
        // Three groups: 11 and 12 share the content "same", while 13 and 14 each stand alone.
        assertEquals(3, groups.size());
        // Here the two-copy group comes first. Its primary is 12, the FLAC copy at 900, rather
        // than the 320 MP3.
        assertEquals(12L, groups.get(0).primary.songId);
        assertEquals(2, groups.get(0).copies.size());
        // Play counts outrank the lossless copy.
        assertEquals(11L, TrackGrouper.group(hashed, Collections.singletonMap(11L, 3)).get(0).primary.songId);
    }

    @Test
    public void hashesAreCachedOnDiskByFileVersionAndAChangedFileIsHashedAgain() throws Exception {
        file(21, "first");
        String first = hash(new TrackHashStore(app), Collections.singletonList(song(21, "audio/mpeg", 1, 1)))
                .get(0).contentHash;
        String onDisk = new String(Files.readAllBytes(new File(app.getCacheDir(), "track-sha256-v1.json").toPath()),
                StandardCharsets.UTF_8);
        // The key joins the song id, the 4L field and the modified time with colons, giving 21:4:1
        // here.
        assertEquals(first, new JSONObject(onDisk).getString("21:4:1"));

        // The content changes but the modified time does not, so the key stays the same and the
        // old hash comes back without the file being read.
        file(21, "second");
        assertEquals(first, hash(new TrackHashStore(app),
                Collections.singletonList(song(21, "audio/mpeg", 1, 1))).get(0).contentHash);
        // With modified time 2 the key becomes 21:4:2, which misses the cache, so the new content
        // is hashed.
        assertNotEquals(first, hash(new TrackHashStore(app),
                Collections.singletonList(song(21, "audio/mpeg", 1, 2))).get(0).contentHash);
    }
}
