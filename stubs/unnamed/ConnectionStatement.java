// Stand-in for androidx.sqlite's Android statement: a prepared statement over
// android.database.sqlite. Queries step through a cursor; other statements run on the first step.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Locale;

public final class ConnectionStatement implements Statement {
    private final SQLiteDatabase db;
    private final String sql;
    private final boolean isQuery;
    private final ArrayList<Object> bindings = new ArrayList<>();
    private Cursor cursor;
    private boolean executed;

    public ConnectionStatement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        String head = sql.trim();
        head = head.length() > 6 ? head.substring(0, 6).toUpperCase(Locale.ROOT) : head.toUpperCase(Locale.ROOT);
        this.isQuery = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
    }

    private void set(int index, Object value) {
        while (bindings.size() < index) {
            bindings.add(null);
        }
        bindings.set(index - 1, value);
    }

    @Override public void bindNull(int n) { set(n, null); }
    @Override public void bindDouble(int n, double d) { set(n, d); }
    @Override public void bindLong(int n, long l) { set(n, l); }
    @Override public void bindBlob(int n, byte[] blob) { set(n, blob); }
    @Override public void bindText(String txt, int n) { set(n, txt); }

    private static void bindAll(android.database.sqlite.SQLiteProgram program, ArrayList<Object> values) {
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            int index = i + 1;
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Long) {
                program.bindLong(index, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(index, (Double) value);
            } else if (value instanceof byte[]) {
                program.bindBlob(index, (byte[]) value);
            } else {
                program.bindString(index, value.toString());
            }
        }
    }

    private Cursor cursor() {
        if (cursor == null) {
            final ArrayList<Object> values = new ArrayList<>(bindings);
            cursor = db.rawQueryWithFactory((database, driver, editTable, query) -> {
                bindAll(query, values);
                return new SQLiteCursor(driver, editTable, query);
            }, sql, null, null);
        }
        return cursor;
    }

    @Override
    public boolean step() {
        if (isQuery) {
            return cursor().moveToNext();
        }
        if (!executed) {
            executed = true;
            SQLiteStatement statement = db.compileStatement(sql);
            try {
                bindAll(statement, bindings);
                statement.execute();
            } finally {
                statement.close();
            }
        }
        return false;
    }

    @Override
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        executed = false;
    }

    @Override public double getDouble(int index) { return cursor().getDouble(index); }
    @Override public long getLong(int index) { return cursor().getLong(index); }
    @Override public byte[] getBlob(int index) { return cursor().getBlob(index); }
    @Override public String getText(int index) { return cursor().getString(index); }
    @Override public boolean isNull(int n) { return cursor().isNull(n); }

    @Override
    public int getColumnCount() {
        return isQuery ? cursor().getColumnCount() : 0;
    }

    @Override
    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    @Override
    public void clearBindings() {
        bindings.clear();
    }

    @Override
    public void close() {
        // Only resets, so the statement stays usable; androidx.sqlite's statements throw on any
        // use after close.
        reset();
    }
}
