/*
 * Reads and writes the track_tags table through DatabaseBase, always by handing hr3.C a block that
 * receives a Database connection. The read passes the flags (true, false) and every write passes
 * (false, true). getAll maps each row by column name. upsert runs one INSERT OR REPLACE per tag,
 * so a row that clashes with an existing key is replaced. delete removes tracks one id at a time,
 * and deleteAll empties the table.
 */
package unnamed

/** The tags indexed per track (track_tags). */
interface TrackTagDao {
    val database: DatabaseBase

    suspend fun getAll(): List<TrackTag>

    suspend fun upsert(tags: List<TrackTag>)

    suspend fun delete(trackIds: List<Long>)

    suspend fun deleteAll()
}

class TrackTagDaoImpl(override val database: DatabaseBase) : TrackTagDao {
    /**
     * The same statement as TypedMapper kind 28 (which stays out of the build until its other kinds
     * compile): every row of track_tags.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getAll(): List<TrackTag> =
        hr3.C(database, true, false, { c: Database ->
            c.queryList("SELECT * FROM track_tags") { s ->
                fun col(name: String) = QueryUtils.getColumnIndexOrThrow(s, name)
                // Each column index is looked up by name for every row, so a missing column throws
                // instead of reading a wrong slot. Nullable columns go through the OrNull readers,
                // and qualityIndexed is stored as an integer where any non-zero value reads as
                // true.
                TrackTag(
                    s.getLong(col("trackId")), s.getLong(col("dateModified")), s.textOrNull(col("genre")),
                    s.textOrNull(col("albumArtist")), s.intOrNull(col("year")), s.intOrNull(col("discNumber")),
                    s.intOrNull(col("trackNumber")), s.floatOrNull(col("rgTrackDb")), s.floatOrNull(col("rgAlbumDb")),
                    s.getLong(col("indexedAt")), s.intOrNull(col("sampleRate")), s.intOrNull(col("bitDepth")),
                    s.intOrNull(col("bitrate")), s.textOrNull(col("audioMimeType")), s.getLong(col("qualityIndexed")) != 0L,
                )
            }
        }) as List<TrackTag>

    override suspend fun upsert(tags: List<TrackTag>) {
        hr3.C(database, false, true, { c: Database ->
            for (t in tags) {
                // Every tag is one statement inside the same block, and an empty list runs none.
                // The fifteen values must follow the order of the column list, one per
                // placeholder.
                c.run(
                    "INSERT OR REPLACE INTO track_tags (trackId, dateModified, genre, albumArtist, year, discNumber, trackNumber, rgTrackDb, rgAlbumDb, indexedAt, sampleRate, bitDepth, bitrate, audioMimeType, qualityIndexed) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    t.trackId, t.dateModified, t.genre, t.albumArtist, t.year, t.discNumber, t.trackNumber, t.rgTrackDb, t.rgAlbumDb,
                    t.indexedAt, t.sampleRate, t.bitDepth, t.bitrate, t.audioMimeType, t.qualityIndexed,
                )
            }
        })
    }

    override suspend fun delete(trackIds: List<Long>) {
        hr3.C(database, false, true, { c: Database ->
            for (id in trackIds) {
                // There is one DELETE per id: an id with no row changes nothing, and a repeated id
                // deletes nothing more.
                c.run("DELETE FROM track_tags WHERE trackId = ?", id)
            }
        })
    }

    override suspend fun deleteAll() {
        hr3.C(database, false, true, { c: Database -> c.run("DELETE FROM track_tags") })
    }
}
