// Holder of Room's SQLiteStatementUtil.getColumnIndex (and Compose UI's getChildrenOfVirtualChildren): the index of the named column in the
// statement's result, also matching a column reported as `name`; -1 when there is none.
package unnamed;

public final class CursorUtils {
    private CursorUtils() {
    }

    /** Compose UI's getChildrenOfVirtualChildren: the scope's children, one list per content slot. */
    public static java.util.List childListsOf(IntrinsicScope scope) {
        return scope.childLists();
    }

    public static int getColumnIndex(DbStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) return i;
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            if (quoted.equals(statement.getColumnName(i))) return i;
        }
        return -1;
    }

    /** Compose UI's invalidateMeasurement(node): the node is to be measured again. */
    public static void invalidateMeasurement(Object node) {
        NodeInvalidation.invalidate(node, NodeInvalidation.MEASUREMENT);
    }
}
