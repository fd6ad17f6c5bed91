/*
 * Runs the playlist tables' SQL. Insert adapters pick their statement and argument order by kind.
 * DAO statements route entity inserts to the repository's two adapters. Query, link and
 * transaction blocks read, update and rebuild playlists through the repository's helpers.
 */
package unnamed

/**
 * The playlist DAO's insert adapters: kind 8 writes playlist entries (ListItem), kind 9 playlists
 * (ListRecord).
 */
class EntryAdapter(val kind: Byte) {
    /**
     * Only kind 8 selects the entries insert. Every other kind, not just 9, gets the playlists
     * insert.
     */
    val sql: String
        get() = if (kind.toInt() == 8) {
            "INSERT OR REPLACE INTO playlist_entries (playlistId, position, trackId) VALUES (?, ?, ?)"
        } else {
            "INSERT INTO playlists (name, createdAt, day, isCurrent, systemKey, userEdited) VALUES (?, ?, ?, ?, ?, ?)"
        }

    /**
     * The argument arrays follow the placeholder order of the matching SQL. Any other entity type
     * throws, and an entity that does not match this adapter's kind gets an argument count that
     * does not fit its statement.
     */
    private fun args(entity: Any): Array<Any?> = when (entity) {
        is ListItem -> arrayOf(entity.playlistId, entity.position, entity.trackId)
        is ListRecord -> arrayOf(entity.name, entity.createdAt, entity.day, entity.isCurrent, entity.systemKey, entity.userEdited)
        else -> throw IllegalArgumentException("Not an entity of this adapter: $entity")
    }

    /**
     * Runs one statement per entity, in iteration order. An empty iterable writes nothing.
     */
    fun insert(connection: Database, entities: Iterable<Any>) {
        for (entity in entities) {
            connection.run(sql, *args(entity))
        }
    }

    /**
     * Returns whatever id the connection's insert reports for the single row.
     */
    fun insertAndReturnId(connection: Database, entity: Any): Long = connection.insert(sql, *args(entity))
}

/** Writes through the playlist DAO's adapters: kind 15 inserts a batch of entries, 16 a playlist (returning its id). */
class DaoStatement(val repository: SyncRepository, val value: Any, val kind: Byte) : (Database) -> Any? {
    /**
     * Kind 15 sends an iterable batch to the primary adapter and returns its result. Any other
     * kind inserts one entity through the secondary adapter and returns the new id.
     */
    override fun invoke(connection: Database): Any? =
        if (kind.toInt() == 15) {
            @Suppress("UNCHECKED_CAST")
            repository.primaryQueue.insert(connection, value as Iterable<Any>)
        } else {
            repository.secondaryQueue.insertAndReturnId(connection, value)
        }
}

/** Reads playlists: kind 28 every playlist, 29 the current one (newest first), or null. */
class QueryStatement(val kind: Byte) : (Database) -> Any? {
    override fun invoke(connection: Database): Any? {
        // Kind 28 reads every row. Any other kind keeps only rows whose isCurrent is 1.
        val where = if (kind.toInt() == 28) "" else " WHERE isCurrent = 1"
        // Rows come back with the highest id first. Each column is looked up by name, so an absent
        // column throws, and day and systemKey may be null.
        val rows = connection.queryList("SELECT * FROM playlists$where ORDER BY id DESC") { s ->
            ListRecord(
                s.getLong(QueryUtils.getColumnIndexOrThrow(s, "id")),
                s.getText(QueryUtils.getColumnIndexOrThrow(s, "name")),
                s.getLong(QueryUtils.getColumnIndexOrThrow(s, "createdAt")),
                s.longOrNull(QueryUtils.getColumnIndexOrThrow(s, "day")),
                s.getLong(QueryUtils.getColumnIndexOrThrow(s, "isCurrent")) != 0L,
                s.textOrNull(QueryUtils.getColumnIndexOrThrow(s, "systemKey")),
                s.getLong(QueryUtils.getColumnIndexOrThrow(s, "userEdited")) != 0L,
            )
        }
        // Kind 28 returns the whole list, possibly empty. Other kinds return the first row,
        // meaning the current row with the highest id, or null when there is none.
        return if (kind.toInt() == 28) rows else rows.firstOrNull()
    }
}

/** Ties the current playlist to the day: sets its day and its name. */
class LinkStatement(val epochDay: Long, val recordId: Long, val name: String) : (Database) -> Any? {
    override fun invoke(connection: Database): Any? {
        // Only the row whose id is recordId is updated. It gets the day, the name and isCurrent
        // set to 1.
        connection.run("UPDATE playlists SET day = ?, name = ?, isCurrent = 1 WHERE id = ?", epochDay, name, recordId)
        return Unit
    }
}

/** Keeps the entries of playlist id as a new, non-current playlist under the given label. */
class LabelTransaction(
    val repository: SyncRepository,
    val id: Long,
    val label: String,
    val completion: Any?,
    val arity: Int,
) : suspend () -> Any? {
    /**
     * Loads the track ids of playlist id, then records them under label as a playlist through
     * recordAndCountEntries and returns that helper's result.
     */
    override suspend fun invoke(): Any? = SyncRepository.recordAndCountEntries(repository, label, repository.loadIds(id))
}

/** Replaces the entries of playlist id with the given tracks, in order. */
class EntriesTransaction(
    val repository: SyncRepository,
    val id: Long,
    val entries: List<Long>,
    val completion: Any?,
    val arity: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Returns Unit no matter what pushEntries does, so callers get no result.
        SyncRepository.pushEntries(repository, id, entries)
        return Unit
    }
}

/** Stores the given tracks as a new playlist with the given name and returns its id. */
class NamedEntriesTransaction(
    val repository: SyncRepository,
    val name: String,
    val entries: List<Long>,
    val completion: Any?,
    val arity: Int,
) : suspend () -> Any? {
    /**
     * Hands the tracks and the name to the same helper the label transaction uses and returns its
     * result.
     */
    override suspend fun invoke(): Any? = SyncRepository.recordAndCountEntries(repository, name, entries)
}
