// Stand-in for androidx.sqlite.db.SupportSQLiteQuery: a query's SQL and the values it binds.
package unnamed;

public interface SqlQuery {
    String getSql();

    /**
     * Binds nothing unless overridden; SupportSQLiteQuery.bindTo has no default body.
     */
    default void bindTo(SqlProgram program) {
    }

    /** Runs the query on the connection: its SQL prepared, its values bound. */
    default Statement prepare(Database connection) {
        Statement statement = connection.prepare(getSql());
        bindTo(new SqlProgram() {
            @Override public void bindString(String value, int index) { statement.bindText(value, index); }
            @Override public void bindNull(int index) { statement.bindNull(index); }
            @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
            @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
            @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
            @Override public void close() { }
        });
        return statement;
    }
}
