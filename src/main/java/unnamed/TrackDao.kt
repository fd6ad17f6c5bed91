/*
 * DAO for likes, dislikes and album_art. TrackDaoImpl runs each statement through hr3.C on the
 * shared database, passing the flag pair (true, false) for reads and (false, true) for writes.
 * Some statements are inline lambdas over Database, and the others are delegated to QueryTask with
 * a kind number.
 */
package unnamed

/** What the user said about tracks (likes, dislikes) and the albums' artwork lookups (album_art). */
interface TrackDao {
    val database: DatabaseBase

    suspend fun like(trackId: Long, at: Long)

    suspend fun unlike(trackId: Long)

    suspend fun likedIds(): List<Long>

    suspend fun dislike(trackId: Long, at: Long)

    suspend fun undislike(trackId: Long)

    suspend fun dislikedIds(): List<Long>

    /** Every album that has a lookup, found or not. */
    suspend fun all(): List<AlbumArtRecord>

    suspend fun insert(record: AlbumArtRecord)

    /** The artwork file found for the album, or null. */
    suspend fun artworkPath(albumId: Long): String?
}

class TrackDaoImpl(override val database: DatabaseBase) : TrackDao {
    override suspend fun like(trackId: Long, at: Long) {
        // With INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of
        // raising an error, so liking the same track again does not fail.
        hr3.C(database, false, true, { c: Database ->
            c.run("INSERT OR REPLACE INTO likes (trackId, likedAt) VALUES (?, ?)", trackId, at)
        })
    }

    override suspend fun unlike(trackId: Long) {
        hr3.C(database, false, true, QueryTask(trackId, 5))
    }

    /**
     * Because of ORDER BY likedAt DESC, the newest likes come first; an empty table gives an empty
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun likedIds(): List<Long> =
        hr3.C(database, true, false, { c: Database ->
            c.queryList("SELECT trackId FROM likes ORDER BY likedAt DESC") { it.getLong(0) }
        }) as List<Long>

    override suspend fun dislike(trackId: Long, at: Long) {
        hr3.C(database, false, true, { c: Database ->
            c.run("INSERT OR REPLACE INTO dislikes (trackId, dislikedAt) VALUES (?, ?)", trackId, at)
        })
    }

    override suspend fun undislike(trackId: Long) {
        hr3.C(database, false, true, QueryTask(trackId, 4))
    }

    /**
     * Unlike likedIds there is no ORDER BY here, so disliked ids come back in whatever order
     * SQLite returns them.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun dislikedIds(): List<Long> =
        hr3.C(database, true, false, { c: Database ->
            c.queryList("SELECT trackId FROM dislikes") { it.getLong(0) }
        }) as List<Long>

    @Suppress("UNCHECKED_CAST")
    override suspend fun all(): List<AlbumArtRecord> =
        hr3.C(database, true, false, { c: Database ->
            c.queryList("SELECT albumId, checkedAt, path FROM album_art") {
                // textOrNull keeps a NULL path, which is how a lookup that found nothing is
                // represented.
                AlbumArtRecord(it.getLong(0), it.getLong(1), it.textOrNull(2))
            }
        }) as List<AlbumArtRecord>

    override suspend fun insert(record: AlbumArtRecord) {
        hr3.C(database, false, true, { c: Database ->
            c.run("INSERT OR REPLACE INTO album_art (albumId, checkedAt, path) VALUES (?, ?, ?)", record.albumId, record.checkedAt, record.path)
        })
    }

    override suspend fun artworkPath(albumId: Long): String? =
        hr3.C(database, true, false, QueryTask(albumId, 0)) as String?
}
