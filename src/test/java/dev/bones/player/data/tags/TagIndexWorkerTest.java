package dev.bones.player.data.tags;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import dev.bones.player.BonesApp;
import dev.bones.player.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import unnamed.Repository;
import unnamed.WorkManagerCore;
import unnamed.WorkStatus;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TagIndexWorkerTest {

    @Test
    public void tagIndexWorkIndexesTheMediaStoreRows() throws Exception {
        Robolectric.buildContentProvider(StartApp.MediaStoreRows.class).create("media");
        BonesApp app = (BonesApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (long id = 1; id <= 3; id++) {
            DataSource source = DataSource.toDataSource(app, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
                        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, "44100");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "320000");
        }

        // The screens ask for tags through the library model, which enqueues the unique work.
        Repository.of(app).loadTagsIfNeeded();
        WorkManagerCore workManager = WorkManagerCore.getInstance(app);
        String state = "";
        for (int i = 0; i < 200 && !state.equals("SUCCEEDED") && !state.equals("FAILED"); i++) {
            Thread.sleep(50);
            List<WorkStatus> infos = workManager.getWorkInfosForUniqueWork("tag-index");
            state = infos.isEmpty() ? "" : infos.get(0).getState().name();
        }
        assertEquals("SUCCEEDED", state);

        try (Cursor rows = BonesApp.database.sqlite.rawQuery("SELECT trackId, sampleRate, bitrate FROM track_tags ORDER BY trackId", null)) {
            assertEquals(3, rows.getCount());
            rows.moveToLast();
            assertEquals(3L, rows.getLong(0));
            assertEquals(44100, rows.getInt(1));
            assertEquals(320000, rows.getInt(2));
        }
    }
}
