/*
 * Schema delegate for the app's version 8 SQLite database. createAllTables runs CREATE_STATEMENTS
 * in order, and dropAllTables drops every table named in COLUMNS. onOpen turns on foreign-key
 * enforcement. onValidateSchema reads each table's columns through readColumns and compares them
 * with COLUMNS. The two constants must describe the same tables and columns: the statements create
 * them, and the map drives both dropping and checking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates the app's schema at version 8 and checks, after a migration, that every table has the
 * columns the DAOs read and write.
 */
public final class BonesSchemaDelegate extends SchemaDelegate {
    /**
     * The version that CREATE_STATEMENTS and COLUMNS both describe.
     */
    public static final int VERSION = 8;

    /** Statements creating the version 8 schema, in order. */
    public static final String[] CREATE_STATEMENTS = {
            "CREATE TABLE IF NOT EXISTS `play_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `kind` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_play_events_trackId` ON `play_events` (`trackId`)",
            "CREATE INDEX IF NOT EXISTS `index_play_events_timestamp` ON `play_events` (`timestamp`)",
            "CREATE TABLE IF NOT EXISTS `likes` (`trackId` INTEGER NOT NULL, `likedAt` INTEGER NOT NULL, PRIMARY KEY(`trackId`))",
            "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `day` INTEGER, `isCurrent` INTEGER NOT NULL DEFAULT 0, `systemKey` TEXT, `userEdited` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `playlist_entries` (`playlistId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `trackId` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `position`))",
            "CREATE INDEX IF NOT EXISTS `index_playlist_entries_playlistId` ON `playlist_entries` (`playlistId`)",
            "CREATE TABLE IF NOT EXISTS `resume_queue` (`position` INTEGER NOT NULL, `trackId` INTEGER NOT NULL, PRIMARY KEY(`position`))",
            "CREATE TABLE IF NOT EXISTS `resume_state` (`id` INTEGER NOT NULL, `queueIndex` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `track_positions` (`trackId` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`trackId`))",
            "CREATE TABLE IF NOT EXISTS `dislikes` (`trackId` INTEGER NOT NULL, `dislikedAt` INTEGER NOT NULL, PRIMARY KEY(`trackId`))",
            "CREATE TABLE IF NOT EXISTS `folder_rules` (`path` TEXT NOT NULL, `include` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`path`))",
            "CREATE TABLE IF NOT EXISTS `album_art` (`albumId` INTEGER NOT NULL, `checkedAt` INTEGER NOT NULL, `path` TEXT, PRIMARY KEY(`albumId`))",
            "CREATE TABLE IF NOT EXISTS `track_tags` (`trackId` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `genre` TEXT, `albumArtist` TEXT, `year` INTEGER, `discNumber` INTEGER, `trackNumber` INTEGER, `rgTrackDb` REAL, `rgAlbumDb` REAL, `indexedAt` INTEGER NOT NULL, `sampleRate` INTEGER, `bitDepth` INTEGER, `bitrate` INTEGER, `audioMimeType` TEXT, `qualityIndexed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`trackId`))",
            "CREATE TABLE IF NOT EXISTS `rating_cache` (`trackId` INTEGER NOT NULL, `dayVotes` REAL NOT NULL, `dayWeight` REAL NOT NULL, `nightVotes` REAL NOT NULL, `nightWeight` REAL NOT NULL, `total` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, PRIMARY KEY(`trackId`))",
            "CREATE TABLE IF NOT EXISTS `rating_cache_state` (`id` INTEGER NOT NULL, `zone` TEXT NOT NULL, PRIMARY KEY(`id`))",
    };

    /** The columns each table has at version 8. */
    public static final Map<String, String[]> COLUMNS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so tables are validated and dropped in this order.
        // Indexes are not listed, because dropping a table in SQLite also drops its indexes.
        COLUMNS.put("play_events", new String[]{"id", "trackId", "timestamp", "kind"});
        COLUMNS.put("likes", new String[]{"trackId", "likedAt"});
        COLUMNS.put("playlists", new String[]{"id", "name", "createdAt", "day", "isCurrent", "systemKey", "userEdited"});
        COLUMNS.put("playlist_entries", new String[]{"playlistId", "position", "trackId"});
        COLUMNS.put("resume_queue", new String[]{"position", "trackId"});
        COLUMNS.put("resume_state", new String[]{"id", "queueIndex", "positionMs", "updatedAt"});
        COLUMNS.put("track_positions", new String[]{"trackId", "positionMs", "updatedAt"});
        COLUMNS.put("dislikes", new String[]{"trackId", "dislikedAt"});
        COLUMNS.put("folder_rules", new String[]{"path", "include", "createdAt"});
        COLUMNS.put("album_art", new String[]{"albumId", "checkedAt", "path"});
        COLUMNS.put("track_tags", new String[]{"trackId", "dateModified", "genre", "albumArtist", "year", "discNumber", "trackNumber", "rgTrackDb", "rgAlbumDb", "indexedAt", "sampleRate", "bitDepth", "bitrate", "audioMimeType", "qualityIndexed"});
        COLUMNS.put("rating_cache", new String[]{"trackId", "dayVotes", "dayWeight", "nightVotes", "nightWeight", "total", "lastPlayed"});
        COLUMNS.put("rating_cache_state", new String[]{"id", "zone"});
    }

    public final DatabaseBase database;

    public BonesSchemaDelegate(DatabaseBase database) {
        // The version and the identity string go to the base class; both refer to version 8.
        super(VERSION, "bones-schema-8");
        this.database = database;
    }

    @Override
    public void createAllTables(Database connection) {
        // IF NOT EXISTS turns each statement into a no-op for objects already present. Each index
        // follows its table because the table must exist first.
        for (String sql : CREATE_STATEMENTS) {
            connection.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(Database connection) {
        for (String table : COLUMNS.keySet()) {
            // Names are backquoted, and IF EXISTS lets a partly created schema be dropped without
            // error.
            connection.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onOpen(Database connection) {
        // SQLite keeps this setting per connection, so it is set on every open rather than once at
        // creation.
        connection.execSQL("PRAGMA foreign_keys = ON");
    }

    @Override
    public String onValidateSchema(Database connection) {
        // Only the presence of each expected column is checked; extra columns, types, keys and
        // defaults are not. A missing table reads as having no columns and fails on its first
        // column. Example: album_art without path returns album_art(albumId, checkedAt, path),
        // then a newline, Found:, and [albumId, checkedAt].
        for (Map.Entry<String, String[]> table : COLUMNS.entrySet()) {
            ArrayList<String> found = readColumns(connection, table.getKey());
            for (String column : table.getValue()) {
                if (!found.contains(column)) {
                    return table.getKey() + "(" + String.join(", ", table.getValue()) + ")"
                            + "\n Found:\n" + found;
                }
            }
        }
        // Null means every expected column was found.
        return null;
    }

    /** The table's column names as PRAGMA table_info lists them (empty for a missing table). */
    public static ArrayList<String> readColumns(Database connection, String table) {
        ArrayList<String> columns = new ArrayList<>();
        Statement statement = connection.prepare("PRAGMA table_info(`" + table + "`)");
        try {
            // table_info yields one row per column; the index of its name column is looked up once
            // and read on each step.
            int nameIndex = QueryUtils.getColumnIndexOrThrow(statement, "name");
            while (statement.step()) {
                columns.add(statement.getText(nameIndex));
            }
        } finally {
            // The statement is closed even when a step or read throws.
            statement.close();
        }
        return columns;
    }
}
