/*
 * A database action that accepts only kind 29, failing with IllegalArgumentException otherwise,
 * and writes one likes row from a SyncEntry.
 */
package unnamed

/** Writes an entity through a DAO; kind 29 inserts (or replaces) a likes row. */
class DaoEntityAction(val dao: Any, val entity: Any, val kind: Byte) : (Database) -> Any? {
    override fun invoke(connection: Database): Any? {
        require(kind.toInt() == 29) { "kind $kind" }
        val like = entity as SyncEntry
        // OR REPLACE overwrites a conflicting row instead of failing the insert.
        connection.run("INSERT OR REPLACE INTO likes (trackId, likedAt) VALUES (?, ?)", like.trackId, like.likedAt)
        return Unit
    }
}
