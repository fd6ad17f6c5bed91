/*
 * Sets up the whole process. onCreate records the instance and installs crash reporting. It then
 * opens the database with its migrations, passed in order from 1_2 to 7_8, builds the app
 * container and starts a background task on the container's scope. Everything is published through
 * static fields, so other code reaches it without a context. The accessor methods hand out DAOs,
 * or wrappers over the static database, and hold nothing of their own.
 */
package dev.bones.player;

import android.app.Application;

import dev.bones.player.data.db.BonesDatabase;

import unnamed.AppContainer;
import unnamed.AppTasks;
import unnamed.CrashReports;
import unnamed.DatabaseBase;
import unnamed.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The application: opens the database with its migrations, keeps the crash reports and the app
 * container (grouped duplicates and excluded tracks) for the services and screens.
 */
public final class BonesApp extends Application {
    /**
     * Assigned once in onCreate and never cleared; any code that runs in the process before that
     * reads null.
     */
    public static BonesApp instance;
    public static BonesDatabase database;
    public static AppContainer appContainer;
    public static CrashReports crashReports;

    /** App-wide state the screens collect: the library model's last grouping result (null before the first scan). */
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        crashReports = new CrashReports(this);
        crashReports.install();
        database = DatabaseBase.build(this, BonesDatabase.class, "bones.db",
                BonesDatabase.MIGRATION_1_2, BonesDatabase.MIGRATION_2_3, BonesDatabase.MIGRATION_3_4,
                BonesDatabase.MIGRATION_4_5, BonesDatabase.MIGRATION_5_6, BonesDatabase.MIGRATION_6_7,
                BonesDatabase.MIGRATION_7_8);
        // Built after the database field is set; the task launched next runs on this container's
        // scope, so the container has to exist first.
        appContainer = new AppContainer(this);
        // Reads the exit history and the last Java crash into crashReports.exitInfos.
        BuildersKt.launchDefault(appContainer.scope, null, null, new AppTasks(this, null, (byte) 1), 3);
    }

    /** The tag index (track_tags) as the indexing pass drives it. */
    public unnamed.TagIndexStore tagIndexStore() {
        // Each call wraps the DAO in a new TrackTagStore, so tagIndexStore and trackInfoDao return
        // separate but equivalent objects.
        return new unnamed.TrackTagStore(database.trackTagDao());
    }

    /** The same tag index, under the name the library loader uses. */
    public unnamed.TagIndexStore trackInfoDao() {
        return tagIndexStore();
    }

    /** The DAO of per-track likes, dislikes and album artwork paths. */
    public unnamed.TrackDao trackStore() {
        return database.likesDao();
    }

    /** The playlist repository the startup pass updates. */
    public unnamed.SyncRepository startupRepository() {
        return database.resumeStateDao();
    }

    /** Refreshes the container's grouped and excluded state after delaySeconds; repeated calls coalesce. */
    public static void scheduleRefresh(BonesApp app, int delaySeconds) {
        // Read into a local before the null check; before onCreate has run, the field is null and
        // the call does nothing.
        AppContainer container = appContainer;
        if (container != null) container.scheduleRefresh(delaySeconds);
    }
}
