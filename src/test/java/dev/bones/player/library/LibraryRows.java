/*
 * Supplies a media store of four audio rows and helpers that let the application's library model
 * scan them. install registers the rows under the "media" authority and grants audio permission.
 * scanned then asks the shared model to refresh and blocks until it has published. The scan runs
 * in the background and posts results to the main looper, so awaitLoaded must keep idling that
 * looper while it waits.
 */
package dev.bones.player.library;

import android.os.Looper;

import dev.bones.player.StartApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.Repository;

import static org.robolectric.Shadows.shadowOf;

/** A MediaStore of four audio rows in three folders, added at different times; and the library model scanning it. */
public final class LibraryRows extends StartApp.MediaStoreRows {
    static final String MUSIC = "/storage/emulated/0/Music";
    static final String CALCIUM = "/storage/emulated/0/Music/Calcium";
    static final String RECORDINGS = "/storage/emulated/0/Recordings";

    /**
     * The fifth value is the album id the album rows report (10, 11, 12). The last value orders
     * recently added: row 4 is newest, then 2, 3 and 1.
     */
    private static final Object[][] ROWS = {
            {1L, "Bone Dry", "The Marrows", "Skeleton Key", 10L, 181000L, 1L, MUSIC + "/bone_dry.mp3", 1765000100L},
            {2L, "Rattle", "The Marrows", "Skeleton Key", 10L, 204000L, 2L, MUSIC + "/rattle.mp3", 1765000300L},
            {3L, "Femur Blues", "Calcium", "Long Bones", 11L, 242000L, 1L, CALCIUM + "/femur_blues.flac", 1765000200L},
            {4L, "Voice Memo", "Me", "Recordings", 12L, 30000L, 1L, RECORDINGS + "/memo.mp3", 1765000400L},
    };

    public LibraryRows() {
        super(ROWS);
    }

    /** Registers the rows under the authority "media" and grants audio access. */
    static void install() {
        // Robolectric creates the provider through the no-argument constructor, which passes ROWS
        // to the base class.
        Robolectric.buildContentProvider(LibraryRows.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** The application's library model (the one the screens hold) after it has scanned the rows. */
    public static Repository scanned() throws Exception {
        Repository model = Repository.of(RuntimeEnvironment.getApplication());
        // refresh only starts the scan; nothing is loaded until awaitLoaded returns.
        model.refresh();
        awaitLoaded(model);
        return model;
    }

    /** Waits until the model's scan has published; the scan runs on background threads. */
    static void awaitLoaded(Repository model) throws Exception {
        // Polls up to 200 times at 50 ms, about 10 s in all. It stops once the model has loaded
        // and is not scanning. Idling the main looper delivers the results the background threads
        // posted.
        for (int i = 0; i < 200 && (!model.getHasLoaded() || model.isScanning.getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only a model that never loaded fails here; a model still scanning at the deadline is
        // returned as it is.
        if (!model.getHasLoaded()) throw new AssertionError("the scan did not finish");
    }
}
