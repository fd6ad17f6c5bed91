/*
 * Keeps one resume point in two tables: resume_queue holds the track ids by position, and
 * resume_state holds a single row with id 0 for index, position and time. save rewrites both
 * inside one hr3.C call, load reads them back, and clear empties both. load therefore answers null
 * after clear or before any save.
 */
package unnamed

/** The queue and position to resume playback from (resume_queue, resume_state). */
data class ResumeEntry(val trackIds: List<Long>, val queueIndex: Int, val positionMs: Long, val updatedAt: Long)

interface SessionDao {
    val database: DatabaseBase

    suspend fun save(entry: ResumeEntry)

    suspend fun load(): ResumeEntry?

    suspend fun clear()
}

class SessionDaoImpl(override val database: DatabaseBase) : SessionDao {
    override suspend fun save(entry: ResumeEntry) {
        hr3.C(database, false, true, { c: Database ->
            c.run("DELETE FROM resume_queue")
            // forEachIndexed numbers the rows from 0, so ids [7, 3] become (0, 7) and (1, 3); the
            // delete above stops a shorter queue from leaving old rows behind.
            entry.trackIds.forEachIndexed { position, trackId ->
                c.run("INSERT INTO resume_queue (position, trackId) VALUES (?, ?)", position, trackId)
            }
            c.run(
                "INSERT OR REPLACE INTO resume_state (id, queueIndex, positionMs, updatedAt) VALUES (0, ?, ?, ?)",
                entry.queueIndex, entry.positionMs, entry.updatedAt,
            )
        })
    }

    override suspend fun load(): ResumeEntry? =
        hr3.C(database, true, true, { c: Database ->
            val ids = c.queryList("SELECT trackId FROM resume_queue ORDER BY position ASC") { it.getLong(0) }
            // A missing state row gives an empty list and so null through firstOrNull; queue rows
            // alone never make an entry.
            c.queryList("SELECT queueIndex, positionMs, updatedAt FROM resume_state WHERE id = 0") {
                ResumeEntry(ids, it.getLong(0).toInt(), it.getLong(1), it.getLong(2))
            }.firstOrNull()
        }) as ResumeEntry?

    override suspend fun clear() {
        hr3.C(database, false, true, { c: Database ->
            c.run("DELETE FROM resume_queue")
            c.run("DELETE FROM resume_state")
        })
    }
}
