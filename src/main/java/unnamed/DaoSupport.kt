/*
 * Extension helpers over the database wrapper that bind arguments by type, run statements, read
 * row ids and collect rows; use closes each statement even when a step throws.
 */
package unnamed

/** Binds the arguments to the statement's parameters 1..n, by their types. */
fun Statement.bindAll(args: Array<out Any?>) {
    // SQL parameters count from 1, so argument i binds to parameter i + 1.
    args.forEachIndexed { i, value ->
        val index = i + 1
        // Booleans become 1 or 0 and Float widens to double; a value of any type not matched binds
        // as its toString text.
        when (value) {
            null -> bindNull(index)
            is Boolean -> bindLong(index, if (value) 1L else 0L)
            is Int -> bindLong(index, value.toLong())
            is Long -> bindLong(index, value)
            is Float -> bindDouble(index, value.toDouble())
            is Double -> bindDouble(index, value)
            is ByteArray -> bindBlob(index, value)
            else -> bindText(value.toString(), index)
        }
    }
}

/** Runs one statement that returns no rows. */
fun Database.run(sql: String, vararg args: Any?) {
    prepare(sql).use { statement ->
        statement.bindAll(args)
        statement.step()
    }
}

/** Runs an INSERT and returns the new row's id. */
fun Database.insert(sql: String, vararg args: Any?): Long {
    run(sql, *args)
    // Reads the connection's last inserted rowid, so it must follow the insert on the same
    // connection; when no row comes back the result is -1.
    return prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1L }
}

/** Reads every row of a query. */
fun <T> Database.queryList(sql: String, vararg args: Any?, row: (Statement) -> T): List<T> =
    prepare(sql).use { statement ->
        statement.bindAll(args)
        val result = ArrayList<T>()
        // step returns true while a row is ready, so the loop reads every row and then stops.
        while (statement.step()) {
            result.add(row(statement))
        }
        result
    }

fun Statement.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)

fun Statement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

/**
 * Reads a long and narrows it, so values outside the Int range wrap.
 */
fun Statement.intOrNull(index: Int): Int? = if (isNull(index)) null else getLong(index).toInt()

fun Statement.floatOrNull(index: Int): Float? = if (isNull(index)) null else getDouble(index).toFloat()
