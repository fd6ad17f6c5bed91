// Stand-in for androidx.room.util.SQLiteStatementUtil: column lookups on a prepared statement.
package unnamed;

import java.util.ArrayList;

public final class QueryUtils {
    private QueryUtils() {
    }

    public static int getColumnIndex(DbStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            if (quoted.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    public static int getColumnIndexOrThrow(DbStatement statement, String name) {
        int index = getColumnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        int count = statement.getColumnCount();
        ArrayList<String> names = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            names.add(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + names);
    }
}
