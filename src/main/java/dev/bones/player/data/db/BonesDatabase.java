/*
 * Declares the database's DAO accessors, which are abstract and supplied by a subclass, and one
 * SchemaMigration constant for each version step from 1 to 8. Each constant covers exactly one
 * step, so getting from an older version to 8 takes every later step in order.
 */
package dev.bones.player.data.db;

import unnamed.DatabaseBase;
import unnamed.FolderRuleDao;
import unnamed.GroupDao;
import unnamed.SchemaMigration;
import unnamed.SessionDao;
import unnamed.SyncRepository;
import unnamed.TrackDao;
import unnamed.TrackPositionDao;
import unnamed.TrackQuery;
import unnamed.TrackTagDao;

/**
 * The app's database. The generated implementation supplies the DAOs; the migrations below
 * step the schema between consecutive versions.
 */
public abstract class BonesDatabase extends DatabaseBase {
    public abstract GroupDao ratingCacheDao();

    public abstract TrackDao likesDao();

    public abstract TrackTagDao trackTagDao();

    public abstract SessionDao playlistDao();

    public abstract FolderRuleDao folderRuleDao();

    public abstract TrackQuery playEventDao();

    public abstract SyncRepository resumeStateDao();

    public abstract TrackPositionDao trackPositionDao();

    /**
     * The first two arguments are the start and end versions. The third, a byte that differs for
     * each step, is passed to the migration as is.
     */
    public static final SchemaMigration MIGRATION_1_2 =
            new SchemaMigration(1, 2, (byte) 10);

    public static final SchemaMigration MIGRATION_2_3 =
            new SchemaMigration(2, 3, (byte) 11);

    public static final SchemaMigration MIGRATION_3_4 =
            new SchemaMigration(3, 4, (byte) 12);

    public static final SchemaMigration MIGRATION_4_5 =
            new SchemaMigration(4, 5, (byte) 13);

    public static final SchemaMigration MIGRATION_5_6 =
            new SchemaMigration(5, 6, (byte) 14);

    public static final SchemaMigration MIGRATION_6_7 =
            new SchemaMigration(6, 7, (byte) 15);

    public static final SchemaMigration MIGRATION_7_8 =
            new SchemaMigration(7, 8, (byte) 16);
}
