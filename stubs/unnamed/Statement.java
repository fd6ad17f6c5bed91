// Stand-in for androidx.sqlite.SQLiteStatement: the first commit declares its members as DbStatement;
// this name is what the query code types its prepared statements as.
package unnamed;

public interface Statement extends DbStatement {
    @Override
    void close();

    /** step, under the short name the table-info reader calls. */
    default boolean L() {
        return step();
    }

    /** getText, under the short name the table-info reader calls. */
    default String l(int index) {
        return getText(index);
    }
}
