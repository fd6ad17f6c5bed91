package dev.bones.player.library;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.Repository;

import static org.robolectric.Shadows.shadowOf;

/** A MediaStore of four audio rows in three folders, added at different times; and the library model scanning it. */
public final class LibraryRows extends ContentProvider {
    static final String MUSIC = "/storage/emulated/0/Music";
    static final String CALCIUM = "/storage/emulated/0/Music/Calcium";
    static final String RECORDINGS = "/storage/emulated/0/Recordings";

    private static final Object[][] ROWS = {
            {1L, "Bone Dry", "The Marrows", "Skeleton Key", 10L, 181000L, 1L, MUSIC + "/bone_dry.mp3", 1765000100L},
            {2L, "Rattle", "The Marrows", "Skeleton Key", 10L, 204000L, 2L, MUSIC + "/rattle.mp3", 1765000300L},
            {3L, "Femur Blues", "Calcium", "Long Bones", 11L, 242000L, 1L, CALCIUM + "/femur_blues.flac", 1765000200L},
            {4L, "Voice Memo", "Me", "Recordings", 12L, 30000L, 1L, RECORDINGS + "/memo.mp3", 1765000400L},
    };

    /** Registers the rows under the authority "media" and grants audio access. */
    static void install() {
        Robolectric.buildContentProvider(LibraryRows.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
    }

    /**
     * A library model of this application that has scanned the rows. (Repository.of keeps the first
     * model of the process, which in a test run may belong to an earlier test's application.)
     */
    public static Repository scanned() throws Exception {
        Repository model = new Repository(RuntimeEnvironment.getApplication());
        model.refresh();
        awaitLoaded(model);
        return model;
    }

    /** Waits until the model's scan has published; the scan runs on background threads. */
    static void awaitLoaded(Repository model) throws Exception {
        for (int i = 0; i < 200 && (!model.getHasLoaded() || model.isScanning.getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!model.getHasLoaded()) throw new AssertionError("the scan did not finish");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.Audio.Media._ID};
        MatrixCursor cursor = new MatrixCursor(columns);
        if (!uri.getPath().startsWith("/external/audio/media")) return cursor;
        for (Object[] row : ROWS) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = value(columns[i], row);
            cursor.addRow(values);
        }
        return cursor;
    }

    private static Object value(String column, Object[] row) {
        switch (column) {
            case MediaStore.Audio.Media._ID: return row[0];
            case MediaStore.Audio.Media.TITLE: return row[1];
            case MediaStore.Audio.Media.ARTIST: return row[2];
            case MediaStore.Audio.Media.ALBUM: return row[3];
            case MediaStore.Audio.Media.ALBUM_ID: return row[4];
            case MediaStore.Audio.Media.DURATION: return row[5];
            case MediaStore.Audio.Media.TRACK: return row[6];
            case MediaStore.Audio.Media.DATA: return row[7];
            case MediaStore.Audio.Media.IS_MUSIC: return 1;
            case MediaStore.Audio.Media.MIME_TYPE: return ((String) row[7]).endsWith(".flac") ? "audio/flac" : "audio/mpeg";
            case MediaStore.Audio.Media.DATE_ADDED:
            case MediaStore.Audio.Media.DATE_MODIFIED: return row[8];
            case MediaStore.Audio.Media.SIZE: return 4000000L;
            default: return null;
        }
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
