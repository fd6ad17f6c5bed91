// Holder of short-named library helpers: c(statement, name) is Room's getColumnIndex (the column's
// index in a prepared statement, or -1).
package unnamed

object v12 {
    @JvmStatic
    fun c(statement: DbStatement, name: String): Int = QueryUtils.getColumnIndex(statement, name)
}
