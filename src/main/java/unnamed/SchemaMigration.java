/*
 * Applies the app database's schema changes one version step at a time. Each instance carries its
 * start and end versions and a kind byte, and migrate runs that kind's statements on the
 * connection it is given. VERSION_1 holds the tables the later steps build on: step 6→7 alters
 * playlists, which is created there, and track_tags, which step 5→6 creates. Every CREATE uses IF
 * NOT EXISTS, but the ALTER statements have no such guard, so step 6→7 can run only once on a
 * given database.
 */
package unnamed;

/**
 * One step of the app's schema history; kind selects the step's statements (10 to 16 for the
 * steps 1→2 to 7→8).
 */
public final class SchemaMigration {
    /** The version 1 schema, for databases created before the first migration. */
    public static final String[] VERSION_1 = {
            "CREATE TABLE IF NOT EXISTS `play_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `kind` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_play_events_trackId` ON `play_events` (`trackId`)",
            "CREATE INDEX IF NOT EXISTS `index_play_events_timestamp` ON `play_events` (`timestamp`)",
            "CREATE TABLE IF NOT EXISTS `likes` (`trackId` INTEGER NOT NULL, `likedAt` INTEGER NOT NULL, PRIMARY KEY(`trackId`))",
            "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `playlist_entries` (`playlistId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `trackId` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `position`))",
            "CREATE INDEX IF NOT EXISTS `index_playlist_entries_playlistId` ON `playlist_entries` (`playlistId`)",
    };

    /**
     * The version this step starts from; endVersion is the version it leaves the schema at.
     */
    public final int startVersion;
    public final int endVersion;
    /**
     * Selects the branch in migrate: kinds 10 to 15 have their own case, and 16 or any other value
     * runs the 7→8 statements.
     */
    public final byte kind;

    public SchemaMigration(int startVersion, int endVersion, byte kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }

    /**
     * The statements run in order on the given connection, and nothing here opens a transaction.
     */
    public void migrate(Database connection) {
        switch (kind) {
            case 10:
                // 1 → 2: the queue and position to resume playback from.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `resume_queue` (`position` INTEGER NOT NULL, `trackId` INTEGER NOT NULL, PRIMARY KEY(`position`))");
                connection.execSQL("CREATE TABLE IF NOT EXISTS `resume_state` (`id` INTEGER NOT NULL, `queueIndex` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                break;
            case 11:
                // 2 → 3: per-track positions for long tracks.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `track_positions` (`trackId` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
                break;
            case 12:
                // 3 → 4: dislikes and folder rules.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `dislikes` (`trackId` INTEGER NOT NULL, `dislikedAt` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
                // folder_rules is keyed by path, so each path holds a single rule, whether it
                // includes or excludes.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `folder_rules` (`path` TEXT NOT NULL, `include` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                break;
            case 13:
                // 4 → 5: album artwork lookups.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `album_art` (`albumId` INTEGER NOT NULL, `checkedAt` INTEGER NOT NULL, `path` TEXT, PRIMARY KEY(`albumId`))");
                break;
            case 14:
                // 5 → 6: indexed tags.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `track_tags` (`trackId` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `genre` TEXT, `albumArtist` TEXT, `year` INTEGER, `discNumber` INTEGER, `trackNumber` INTEGER, `rgTrackDb` REAL, `rgAlbumDb` REAL, `indexedAt` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
                break;
            case 15:
                // 6 → 7: system playlists (daily and weekly mixes) and audio quality tags.
                connection.execSQL("ALTER TABLE `playlists` ADD COLUMN `day` INTEGER");
                connection.execSQL("ALTER TABLE `playlists` ADD COLUMN `isCurrent` INTEGER NOT NULL DEFAULT 0");
                connection.execSQL("ALTER TABLE `playlists` ADD COLUMN `systemKey` TEXT");
                connection.execSQL("ALTER TABLE `playlists` ADD COLUMN `userEdited` INTEGER NOT NULL DEFAULT 0");
                connection.execSQL("ALTER TABLE `track_tags` ADD COLUMN `sampleRate` INTEGER");
                connection.execSQL("ALTER TABLE `track_tags` ADD COLUMN `bitDepth` INTEGER");
                connection.execSQL("ALTER TABLE `track_tags` ADD COLUMN `bitrate` INTEGER");
                connection.execSQL("ALTER TABLE `track_tags` ADD COLUMN `audioMimeType` TEXT");
                // Existing track_tags rows get qualityIndexed 0 and null quality columns.
                connection.execSQL("ALTER TABLE `track_tags` ADD COLUMN `qualityIndexed` INTEGER NOT NULL DEFAULT 0");
                break;
            default:
                // 7 → 8: the rating cache.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `rating_cache` (`trackId` INTEGER NOT NULL, `dayVotes` REAL NOT NULL, `dayWeight` REAL NOT NULL, `nightVotes` REAL NOT NULL, `nightWeight` REAL NOT NULL, `total` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
                connection.execSQL("CREATE TABLE IF NOT EXISTS `rating_cache_state` (`id` INTEGER NOT NULL, `zone` TEXT NOT NULL, PRIMARY KEY(`id`))");
                break;
        }
    }
}
