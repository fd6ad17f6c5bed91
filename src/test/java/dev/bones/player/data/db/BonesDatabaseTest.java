/*
 * Checks the database that DatabaseBase builds with migrations 1 through 8, under Robolectric. One
 * test writes a version-1 schema and rows with plain SQLite, then reopens through open() so the
 * migrations run, and reads the old data back through the DAOs. The other test drives playlist
 * edits through the SyncRepository helpers on a fresh database. Suspending DAO calls go through
 * await, which blocks on a coroutine.
 */
package dev.bones.player.data.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DatabaseBase;
import unnamed.SyncRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BonesDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Turns a suspending call into a blocking result: the call receives the coroutine's
     * continuation, and runBlocking returns its value.
     */
    private static <T> T await(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> call)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
    }

    /**
     * Every migration from 1 to 8 is passed. The version-1 test depends on this chain reaching 8.
     */
    private BonesDatabase open() {
        return DatabaseBase.build(app, BonesDatabase.class, "bones.db",
                BonesDatabase.MIGRATION_1_2, BonesDatabase.MIGRATION_2_3, BonesDatabase.MIGRATION_3_4,
                BonesDatabase.MIGRATION_4_5, BonesDatabase.MIGRATION_5_6, BonesDatabase.MIGRATION_6_7,
                BonesDatabase.MIGRATION_7_8);
    }

    /**
     * Reads userEdited straight from SQLite with no DAO mapping. stringForQuery throws when no row
     * matches, rather than returning null.
     */
    private static String userEdited(BonesDatabase db, long id) {
        return android.database.DatabaseUtils.stringForQuery(db.sqlite, "SELECT userEdited FROM playlists WHERE id = ?",
                new String[] {String.valueOf(id)});
    }

    @Test
    public void versionOneDataSurvivesTheMigrationsToEight() throws Exception {
        // The version-1 tables are created by hand, so the migrations, not a fresh schema, have to
        // carry these rows forward.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("bones.db"), null);
        v1.execSQL("CREATE TABLE play_events (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, trackId INTEGER NOT NULL, timestamp INTEGER NOT NULL, kind INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE likes (trackId INTEGER NOT NULL, likedAt INTEGER NOT NULL, PRIMARY KEY(trackId))");
        v1.execSQL("CREATE TABLE playlists (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, createdAt INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE playlist_entries (playlistId INTEGER NOT NULL, position INTEGER NOT NULL, trackId INTEGER NOT NULL, PRIMARY KEY(playlistId, position))");
        // Two plays of track 7, at 1000 and at 3000. The last play before 3000 must therefore be
        // 1000.
        v1.execSQL("INSERT INTO play_events (trackId, timestamp, kind) VALUES (7, 1000, 0), (7, 3000, 0)");
        v1.execSQL("INSERT INTO likes VALUES (7, 1000)");
        v1.execSQL("INSERT INTO playlists (id, name, createdAt) VALUES (4, 'Road', 1)");
        // Positions 0 and 1 hold tracks 9 then 7, so loading playlist 4 must keep the order 9, 7.
        v1.execSQL("INSERT INTO playlist_entries VALUES (4, 0, 9), (4, 1, 7)");
        // A user_version of 1 makes the next open run MIGRATION_1_2 and every later migration.
        v1.setVersion(1);
        v1.close();

        BonesDatabase db = open();
        assertEquals(Collections.singletonList(7L), await(c -> db.likesDao().likedIds(c)));
        assertEquals(1000L, (long) await(c -> db.playEventDao().lastPlayedBefore(7L, 3000L, c)));
        assertEquals(Arrays.asList(9L, 7L), await(c -> db.resumeStateDao().loadIds(4L, c)));
        // Tables of later versions are there: a dislike (version 4) can be stored.
        await(c -> db.likesDao().dislike(9L, 5L, c));
        // The dislike of track 9 reads back as the only disliked id.
        assertEquals(Collections.singletonList(9L), await(c -> db.likesDao().dislikedIds(c)));
        // Version 8 confirms the last migration ran.
        assertEquals(8, db.sqlite.getVersion());
    }

    @Test
    public void playlistsAreCreatedEditedAndDeletedAndEditingTheWeeklyMixMarksIt() throws Exception {
        BonesDatabase db = open();
        SyncRepository playlists = db.resumeStateDao();
        // Creates Road with tracks 1 and 2 and Weekly with track 5, each call returning the new
        // playlist id.
        long id = await(c -> SyncRepository.recordAndCountEntries(playlists, "Road", Arrays.asList(1L, 2L), c));
        long weekly = await(c -> SyncRepository.recordAndCountEntries(playlists, "Weekly", Arrays.asList(5L), c));
        // The system key is set by raw SQL before any edit, so the later edit of Weekly is what
        // the userEdited check measures.
        db.sqlite.execSQL("UPDATE playlists SET systemKey = ? WHERE id = ?", new Object[] {"weekly", weekly});
        await(c -> SyncRepository.syncEntries(playlists, weekly, Collections.singletonList(6L), c));
        await(c -> SyncRepository.syncEntries(playlists, id, Collections.singletonList(3L), c));
        await(c -> SyncRepository.removeIfPresent(playlists, id, 2L, c));
        // The expected 1, 3 means Road went from 1, 2 to 1, 2, 3 after the sync, and then lost 2.
        assertEquals(Arrays.asList(1L, 3L), await(c -> playlists.loadIds(id, c)));
        await(c -> SyncRepository.updateIfChanged(playlists, id, new java.util.ArrayList<>(Arrays.asList(3L, 1L)), c));
        assertEquals(Arrays.asList(3L, 1L), await(c -> playlists.loadIds(id, c)));
        // The expected flags are 0 for Road and 1 for Weekly, so of the two edited playlists only
        // the one with a system key is marked.
        assertEquals("0,1", userEdited(db, id) + "," + userEdited(db, weekly));
        // After the snapshot refresh, Road loads with no entries.
        await(c -> SyncRepository.refreshSnapshot(playlists, id, c));
        assertEquals(Collections.emptyList(), await(c -> playlists.loadIds(id, c)));
    }
}
