/*
 * Test harness plus a smoke test. launch registers a fake MediaStore provider, grants audio
 * access, creates the playback service and sets up MainActivity, then settle lets background
 * threads post back. shown reads the composer's emitted list, tap invokes the nearest primary
 * action before a text, and play loads items by id into a QueueState. In launch, the provider and
 * permissions are in place before the service and activity are created.
 */
package dev.bones.player;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import dev.bones.player.playback.PlaybackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.Card;
import unnamed.ComposeHostView;
import unnamed.LabeledAction;
import unnamed.MediaItem;
import unnamed.MediaItemBuilder;
import unnamed.QueueState;
import unnamed.SemanticsActions;
import unnamed.UiModifier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would: the application (BonesApp, from the manifest), the playback
 * service, MainActivity up to resumed with its controller, over a MediaStore of three audio rows
 * and with audio access granted.
 * Prints what the screen shows and what the controller plays.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The device's MediaStore (authority "media"): three audio files. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Each row holds id, title, artist, album, album id, duration in ms, track number and file
         * path. value maps columns onto these positions, with an optional ninth value for the
         * dates.
         */
        public static final Object[][] ROWS = {
                {1L, "Bone Dry", "The Marrows", "Skeleton Key", 10L, 181000L, 1L, "/storage/emulated/0/Music/bone_dry.mp3"},
                {2L, "Rattle", "The Marrows", "Skeleton Key", 10L, 204000L, 2L, "/storage/emulated/0/Music/rattle.mp3"},
                {3L, "Femur Blues", "Calcium", "Long Bones", 11L, 242000L, 1L, "/storage/emulated/0/Music/femur_blues.flac"},
        };

        private final Object[][] rows;

        public MediaStoreRows() {
            // Robolectric builds the provider through this no-argument constructor. A subclass
            // passed to launch needs its own no-argument constructor that calls the protected one.
            this(ROWS);
        }

        /** Other rows, laid out as ROWS. */
        protected MediaStoreRows(Object[][] rows) {
            this.rows = rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Without a projection, only the _ID column is returned.
            String[] columns = projection != null ? projection : new String[] {MediaStore.Audio.Media._ID};
            MatrixCursor cursor = new MatrixCursor(columns);
            // Any uri outside the audio media path gets an empty cursor with the requested
            // columns.
            if (!uri.getPath().startsWith("/external/audio/media")) return cursor;
            for (Object[] row : rows) {
                Object[] values = new Object[columns.length];
                // Columns that value does not know come back as null.
                for (int i = 0; i < columns.length; i++) values[i] = value(columns[i], row);
                cursor.addRow(values);
            }
            return cursor;
        }

        /** A column's value in a row; a row may carry its date added and modified as a ninth value. */
        protected Object value(String column, Object[] row) {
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
                // The mime type follows the path's extension: .flac gives audio/flac, and
                // everything else gives audio/mpeg.
                case MediaStore.Audio.Media.MIME_TYPE: return ((String) row[7]).endsWith(".flac") ? "audio/flac" : "audio/mpeg";
                case MediaStore.Audio.Media.DATE_ADDED:
                // Eight-value rows share one fixed value for both dates, and a ninth value
                // replaces both.
                case MediaStore.Audio.Media.DATE_MODIFIED: return row.length > 8 ? row[8] : 1765000000L;
                case MediaStore.Audio.Media.SIZE: return 4000000L;
                default: return null;
            }
        }

        /**
         * The remaining provider methods do nothing: no type, no insert, and nothing deleted or
         * updated.
         */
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

    /** The host's part: MediaStore rows, audio access, the application, the service, MainActivity resumed. */
    public static MainActivity launch() {
        return launch(MediaStoreRows.class);
    }

    /** The same over the rows of another MediaStore. */
    public static MainActivity launch(Class<? extends MediaStoreRows> rows) {
        // Registering under the authority media makes MediaStore content uris resolve to these
        // rows. Both the newer and the older audio permission are granted right after.
        Robolectric.buildContentProvider(rows).create("media");
        BonesApp app = (BonesApp) RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The user has granted audio access, as on a device after the permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);

        // The service is only created, not started or bound.
        Robolectric.buildService(PlaybackService.class).create();
        // setup drives the activity through create, start, postCreate, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Plays songs as the library screens hand them over: items by song id, which the service resolves. */
    public static void play(QueueState controller, String... ids) {
        List<MediaItem> items = new ArrayList<>();
        for (String id : ids) {
            // The items carry nothing but the media id.
            MediaItemBuilder builder = new MediaItemBuilder();
            builder.mediaId = id;
            items.add(builder.build());
        }
        // Playback starts at index 0 and position 0, and settle gives the service time to resolve
        // the ids.
        controller.setMediaItems(items, 0, 0L);
        controller.play();
        settle();
    }

    /** What the screen shows: the texts and other items its composition emitted in the last pass. */
    public static List<Object> shown(MainActivity activity) {
        // The composition host is taken as the first child of the content frame. A missing host or
        // composer gives null instead of a list.
        ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return host == null || host.getComposer() == null ? null : host.getComposer().emitted;
    }

    /**
     * Taps the element shown with [text] (the first after the text [after], when given): runs the
     * click action in the semantics of the last clickable element emitted before the text.
     */
    @SuppressWarnings("unchecked")
    public static void tap(MainActivity activity, String after, String text) {
        List<Object> shown = shown(activity);
        // With after given, the search starts at its first occurrence. An after that is not found
        // gives -1 and ends in the AssertionError.
        int from = after == null ? 0 : shown.indexOf(after);
        int at = from < 0 ? -1 : shown.subList(from, shown.size()).indexOf(text);
        // The loop walks back from the text toward index 0, so the nearest clickable modifier
        // before the text wins. For example, in [modifier A, "Morning mix", modifier B, "Evening
        // mix"], tapping Evening mix invokes B.
        for (int i = at < 0 ? -1 : from + at; i >= 0; i--) {
            // Only UiModifier entries can carry a primary action, and every other entry is
            // skipped.
            Object action = shown.get(i) instanceof UiModifier ? Card.semanticsOf((UiModifier) shown.get(i)).get(SemanticsActions.primaryAction) : null;
            if (action != null) {
                ((kotlin.jvm.functions.Function0<Object>) ((LabeledAction) action).action).invoke();
                settle();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + text + " in " + shown);
    }

    /** Background work (database, scan) runs on real threads and posts back to the main looper. */
    public static void settle() {
        // Twenty rounds of a 50 ms real sleep and 250 ms of looper time: about one second for real
        // threads to post back, and up to 5 s of posted delays come due.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // With the interrupt flag restored, later sleeps return at once, so the remaining
                // rounds only idle the looper.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    @Test
    public void start() {
        MainActivity activity = launch();
        List<Object> shown = shown(activity);
        System.out.println("shows: " + (shown == null ? "(nothing composed)" : shown));

        QueueState controller = (QueueState) activity.connectionState.getValue();
        // With no controller connected, the test only reports and passes.
        if (controller == null) {
            System.out.println("plays: (no controller connected)");
            return;
        }
        MediaItem item = controller.current();
        System.out.println("plays: " + (item == null ? "(no item)"
                : item.mediaId + " \"" + item.mediaMetadata.title + "\" by " + item.mediaMetadata.artist)
                + ", queue " + controller.getItemCount() + ", " + (controller.getSelectedIndex() ? "playing" : "paused"));
    }
}
