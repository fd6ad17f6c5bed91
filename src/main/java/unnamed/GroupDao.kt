/*
 * Declares a DAO that exposes its database and getAll. The implementation keeps the database but
 * answers getAll with an empty list every time and runs no query.
 */
package unnamed

/**
 * The rating cache's DAO (rating_cache and rating_cache_state, which ZoneSyncTask folds and reads
 * in its own transaction).
 */
interface GroupDao {
    val database: DatabaseBase

    /**
     * The songs the database keeps beside a scan's, which the Wave and the library tree add to the
     * scanned songs: its tables keep ratings and ids but no song, so there are none.
     */
    suspend fun getAll(): List<Song>
}

class GroupDaoImpl(override val database: DatabaseBase) : GroupDao {
    override suspend fun getAll(): List<Song> = emptyList()
}
