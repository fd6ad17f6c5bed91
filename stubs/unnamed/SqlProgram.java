// Stand-in for androidx.sqlite.db.SupportSQLiteProgram: what a query binds its values to
// (1-based indexes; the string comes before its index here).
package unnamed;

/**
 * Lacks clearBindings, which SupportSQLiteProgram declares.
 */
public interface SqlProgram extends AutoCloseable {
    void bindString(String value, int index);

    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    @Override
    void close();
}
