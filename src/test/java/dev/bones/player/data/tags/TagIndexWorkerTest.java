/*
 * Checks that launching the app runs the unique tag-index work once, and that the run stores
 * sample rate and bitrate for every song. Metadata is registered on Robolectric's
 * MediaMetadataRetriever shadow before launch. The test then polls WorkManager for a terminal
 * state and reads track_tags directly with SQL. After the app settles, it checks that no second
 * run was enqueued.
 */
package dev.bones.player.data.tags;

import static org.junit.Assert.assertEquals;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import dev.bones.player.BonesApp;
import dev.bones.player.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import unnamed.WorkManagerCore;
import unnamed.WorkStatus;

@RunWith(RobolectricTestRunner.class)
public class TagIndexWorkerTest {

    /** The started app asks for the songs' tags; WorkManager runs the tag-index work once, which reads each file's audio quality. */
    @Test
    public void theStartedAppIndexesTheTagsOfItsSongsOnce() throws Exception {
        // Ids 1 to 3 cover the three rows the test expects. Each audio content URI gets the same
        // sample rate and bitrate, and the table must then hold those values.
        for (long id = 1; id <= 3; id++) {
            DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, "44100");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "320000");
        }
        StartApp.launch();

        WorkManagerCore workManager = WorkManagerCore.getInstance(RuntimeEnvironment.getApplication());
        String state = "";
        // Polls every 50 ms up to 200 times, about 10 s, and stops on either terminal state. An
        // empty list means the work is not enqueued yet, so the state stays empty.
        for (int i = 0; i < 200 && !state.equals("SUCCEEDED") && !state.equals("FAILED"); i++) {
            Thread.sleep(50);
            List<WorkStatus> infos = workManager.getWorkInfosForUniqueWork("tag-index");
            state = infos.isEmpty() ? "" : infos.get(0).getState().name();
        }
        assertEquals("SUCCEEDED", state);

        try (Cursor rows = BonesApp.database.sqlite.rawQuery("SELECT trackId, sampleRate, bitrate, qualityIndexed FROM track_tags ORDER BY trackId", null)) {
            assertEquals(3, rows.getCount());
            while (rows.moveToNext()) {
                // Every row must carry the registered values and have qualityIndexed set to 1.
                assertEquals(44100, rows.getInt(1));
                assertEquals(320000, rows.getInt(2));
                assertEquals(1, rows.getInt(3));
            }
        }
        // the re-check after the run finds every song indexed: no second run
        StartApp.settle();
        // One entry under the unique name means the re-check after settling enqueued no further
        // work.
        assertEquals(1, workManager.getWorkInfosForUniqueWork("tag-index").size());
    }
}
