/*
 * Reads and writes folder rules through SQL on a DatabaseBase, each rule a path, an include flag
 * and a creation time. Both reads sort by path: one returns a single list and one is a flow that
 * watches the folder_rules table. The writes add or replace a rule, remove one path or empty the
 * table. Each write is passed to hr3.C as a block along with the database and two flags.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** A folder the library includes or excludes (a row of folder_rules). */
data class FolderRule(val path: String, val include: Boolean, val createdAt: Long)

/** The folder rules (folder_rules). */
interface FolderRuleDao {
    val database: DatabaseBase

    suspend fun getAll(): List<FolderRule>

    /** The rules' paths, again each time the rules change. */
    fun observeIds(): Flow<List<String>>

    suspend fun insert(rule: FolderRule)

    suspend fun deleteByPath(path: String)

    suspend fun deleteAll()
}

class FolderRuleDaoImpl(override val database: DatabaseBase) : FolderRuleDao {
    @Suppress("UNCHECKED_CAST")
    override suspend fun getAll(): List<FolderRule> =
        hr3.C(database, true, false, { c: Database ->
            c.queryList("SELECT path, include, createdAt FROM folder_rules ORDER BY path") {
                // Columns are read by position in the SELECT's order; include comes back as an
                // integer, and any nonzero value reads as true.
                FolderRule(it.getText(0), it.getLong(1) != 0L, it.getLong(2))
            }
        }) as List<FolderRule>

    /**
     * Naming folder_rules here is what ties the flow to that table; only paths are selected, so
     * the flags and times are not part of what it emits.
     */
    override fun observeIds(): Flow<List<String>> =
        observeQuery(database, false, arrayOf("folder_rules"), { c: Database ->
            c.queryList("SELECT path FROM folder_rules ORDER BY path") { it.getText(0) }
        })

    override suspend fun insert(rule: FolderRule) {
        hr3.C(database, false, true, { c: Database ->
            c.run("INSERT OR REPLACE INTO folder_rules (path, include, createdAt) VALUES (?, ?, ?)", rule.path, rule.include, rule.createdAt)
        })
    }

    /** The same statement as WorkQueryFunction kind 10 (out of the build until its other kinds compile). */
    override suspend fun deleteByPath(path: String) {
        // A path with no matching row leaves the table unchanged and raises nothing.
        hr3.C(database, false, true, { c: Database -> c.run("DELETE FROM folder_rules WHERE path = ?", path) })
    }

    override suspend fun deleteAll() {
        hr3.C(database, false, true, { c: Database -> c.run("DELETE FROM folder_rules") })
    }
}
