package dev.bones.player.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import dev.bones.player.BonesApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import unnamed.AlbumArtRecord;
import unnamed.ArtworkUris;
import unnamed.CollectionUtils;
import unnamed.EmptyContext;

/**
 * The artwork provider (manifest authority dev.d9d.bones.artwork) as other apps reach it through
 * the content resolver: album 10 has a downloaded cover in the covers folder and its album_art row,
 * album 11 only the media store's album art.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtworkProviderTest {
    /**
     * Two distinct byte contents, one per source, so each test can tell which file was served.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3, 4};
    private static final byte[] JPEG = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 5, 6, 7};

    /** The device's MediaStore album art: album 11 has an embedded cover. */
    public static final class MediaStoreAlbumArt extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; the test sets the file before
         * registering it.
         */
        static File album11;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only album 11's art path opens; any other album's art is reported as missing with
            // FileNotFoundException.
            if (uri.getPath().equals("/external/audio/albumart/11")) {
                return ParcelFileDescriptor.open(album11, ParcelFileDescriptor.MODE_READ_ONLY);
            }
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The remaining operations return nothing and touch no data; the artwork provider only
            // opens files here.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ContentResolver resolver;
    private File cover;

    @Before
    public void deviceState() throws Exception {
        // A cover found earlier by the online lookup, stored as AlbumArtRefreshLambda stores it.
        cover = new File(ArtworkUris.artworkDir(app), "6b1f00a2.png");
        cover.getParentFile().mkdirs();
        Files.write(cover.toPath(), PNG);
        AlbumArtRecord record = new AlbumArtRecord(10L, System.currentTimeMillis(), cover.getAbsolutePath());
        Function2<Object, Object, Object> insert = (scope, continuation) ->
                BonesApp.database.likesDao().insert(record, (Continuation) continuation);
        // Blocks until the record is inserted, so the provider finds album 10's cover from the
        // first query.
        CollectionUtils.runBlocking(EmptyContext.INSTANCE, insert);

        MediaStoreAlbumArt.album11 = new File(app.getCacheDir(), "albumart11.jpg");
        Files.write(MediaStoreAlbumArt.album11.toPath(), JPEG);
        Robolectric.buildContentProvider(MediaStoreAlbumArt.class).create("media");
        resolver = app.getContentResolver();
    }

    private static byte[] read(InputStream in) throws Exception {
        // try-with-resources closes the stream even when a read fails.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void servesTheStoredCoverOfAnAlbum() throws Exception {
        Uri uri = ArtworkUris.albumArtUri(10L);
        assertEquals("content://dev.d9d.bones.artwork/album/10", uri.toString());
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            // One row for the album, with the size read from the stored file: 12 bytes.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("cover.png", cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
            assertEquals(PNG.length, cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
        }
        assertEquals("image/png", resolver.getType(uri));
        ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
        assertArrayEquals(PNG, read(new FileInputStream(pfd.getFileDescriptor())));
        pfd.close();
    }

    @Test
    public void fallsBackToTheMediaStoreAlbumArt() throws Exception {
        Uri uri = ArtworkUris.albumArtUri(11L);
        // The unknown "title" column is dropped from the projection, leaving two columns in the
        // order asked.
        try (Cursor cursor = resolver.query(uri, new String[] {"_display_name", "_size", "title"}, null, null, null)) {
            assertEquals(2, cursor.getColumnCount());
            cursor.moveToFirst();
            assertEquals("cover.jpg", cursor.getString(0));
            // The fallback has no size, so that column is null rather than a length.
            assertTrue(cursor.isNull(1));
        }
        assertEquals("image/jpeg", resolver.getType(uri));
        ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
        assertArrayEquals(JPEG, read(new FileInputStream(pfd.getFileDescriptor())));
        pfd.close();
        // Not this provider's URI shape: nothing.
        assertNull(resolver.query(Uri.parse("content://dev.d9d.bones.artwork/track/10"), null, null, null, null));
    }

    @Test
    public void isReadOnly() throws Exception {
        Uri uri = ArtworkUris.albumArtUri(10L);
        try {
            resolver.insert(uri, new ContentValues());
            fail("insert");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            resolver.update(uri, new ContentValues(), null, null);
            fail("update");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            resolver.delete(uri, null, null);
            fail("delete");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // Opening for writing fails with FileNotFoundException rather than an
            // unsupported-operation error.
            resolver.openFileDescriptor(uri, "rw");
            fail("openFile rw");
        } catch (FileNotFoundException expected) {
        }
        // After every rejected write, the stored cover still holds its original bytes.
        assertArrayEquals(PNG, Files.readAllBytes(cover.toPath()));
    }
}
