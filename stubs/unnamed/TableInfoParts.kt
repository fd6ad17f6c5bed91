// Stand-ins for Room's TableInfo reader pieces under the short names the reader uses: the
// connection (ey3 = Database), the column map builder (lh2), a column (nl4), a foreign key (ol4)
// and its column pairs (pf1), the index list builder (m74, built by u74.i), the foreign-key and
// index readers (zz1) and the table's info (ql4).
package unnamed

typealias ey3 = Database

/** A map builder: put, then b() builds the map. */
class lh2 {
    private val map = LinkedHashMap<Any?, Any?>()

    fun put(key: Any?, value: Any?) {
        map[key] = value
    }

    fun b(): Map<Any?, Any?> = map
}

/** A table column: primary-key position, where it was read from, name, type, default, not-null. */
data class nl4(
    @JvmField val primaryKeyPosition: Int,
    @JvmField val createdFrom: Int,
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val defaultValue: String?,
    @JvmField val notNull: Boolean,
)

/** One column pair of a foreign key: key id, position in the key, from and to column. */
data class pf1(@JvmField val j: Int, @JvmField val k: Int, @JvmField val l: String, @JvmField val m: String)

/** A foreign key: referenced table, ON DELETE and ON UPDATE actions, own and referenced columns. */
data class ol4(
    @JvmField val referenceTable: String,
    @JvmField val onDelete: String,
    @JvmField val onUpdate: String,
    @JvmField val columnNames: List<String>,
    @JvmField val referenceColumnNames: List<String>,
)

/** An index: name, unique, its columns and their orders. */
data class TableIndex(val name: String, val unique: Boolean, val columns: List<String>, val orders: List<String>)

/** A set builder: add, then u74.i builds the set. */
class m74 {
    @JvmField val items = LinkedHashSet<Any?>()

    fun add(item: Any?): Boolean = items.add(item)
}

object u74 {
    @JvmStatic
    fun i(builder: m74): Set<Any?> = builder.items
}

/** What PRAGMA table_info, foreign_key_list and index_list say about one table. */
data class ql4(
    @JvmField val name: String,
    @JvmField val columns: Map<*, *>,
    @JvmField val foreignKeys: Set<*>,
    @JvmField val indices: Set<*>?,
)

object zz1 {
    /** The column pairs of every foreign key, sorted by key id and position. */
    @JvmStatic
    fun I(cursor: Statement): List<pf1> {
        val id = QueryUtils.getColumnIndex(cursor, "id")
        val seq = QueryUtils.getColumnIndex(cursor, "seq")
        val from = QueryUtils.getColumnIndex(cursor, "from")
        val to = QueryUtils.getColumnIndex(cursor, "to")
        val result = ArrayList<pf1>()
        while (cursor.step()) {
            result.add(pf1(cursor.getLong(id).toInt(), cursor.getLong(seq).toInt(), cursor.getText(from), cursor.getText(to)))
        }
        return result.sortedWith(compareBy({ it.j }, { it.k }))
    }

    /** The index's columns (PRAGMA index_xinfo), or null when it can't be read. */
    @JvmStatic
    fun J(connection: Database, name: String, unique: Boolean): TableIndex? =
        connection.prepare("PRAGMA index_xinfo(`$name`)").use { cursor ->
            val seqno = QueryUtils.getColumnIndex(cursor, "seqno")
            val cid = QueryUtils.getColumnIndex(cursor, "cid")
            val columnName = QueryUtils.getColumnIndex(cursor, "name")
            val desc = QueryUtils.getColumnIndex(cursor, "desc")
            if (seqno == -1 || cid == -1 || columnName == -1 || desc == -1) {
                return null
            }
            val columns = sortedMapOf<Int, String>()
            val orders = sortedMapOf<Int, String>()
            while (cursor.step()) {
                if (cursor.getLong(cid).toInt() < 0) continue
                val position = cursor.getLong(seqno).toInt()
                columns[position] = cursor.getText(columnName)
                orders[position] = if (cursor.getLong(desc) > 0) "DESC" else "ASC"
            }
            TableIndex(name, unique, columns.values.toList(), orders.values.toList())
        }
}
