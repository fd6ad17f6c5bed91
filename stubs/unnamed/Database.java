// Stand-in for androidx.sqlite.SQLiteConnection: one connection to an android.database.sqlite
// database; prepare/compileStatement/prepareStatement all hand out a prepared Statement.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public Statement prepare(String sql) {
        return new ConnectionStatement(db, sql);
    }

    public Statement prepareStatement(String sql) {
        return prepare(sql);
    }

    /** prepare, under the short name the table-info reader calls. */
    public Statement T(String sql) {
        return prepare(sql);
    }

    public Statement compileStatement(String sql) {
        return prepare(sql);
    }

    /** Runs one statement that returns no rows. */
    public void execSQL(String sql) {
        Statement statement = prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }
}
