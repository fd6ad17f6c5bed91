/*
 * Records typed bindings for a SQL statement and replays them onto another SqlProgram. Each bind
 * call stores a type code and a value at a 1-based index in parallel arrays. bindTo walks indexes
 * 1 through argCount and dispatches on each code. The SQL text must be set before getSql is
 * called.
 */
package unnamed;

import java.util.TreeMap;

public final class SqlStatement implements SqlQuery, SqlProgram {
    public static final TreeMap queryPool = new TreeMap<>();
    public volatile String sql;
    public byte argCount;
    public final int[] bindingTypes;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final String[] stringBindings;
    public final byte[][] blobBindings;

    public SqlStatement(int capacity) {
        // The extra slot lets indexes run from 1 to capacity, which matches SQL's 1-based
        // parameter numbering.
        int size = capacity + 1;
        this.bindingTypes = new int[size];
        this.longBindings = new long[size];
        this.doubleBindings = new double[size];
        this.stringBindings = new String[size];
        this.blobBindings = new byte[size][];
    }

    @Override
    public final void bindString(String value, int index) {
        // The type codes are 1 for null, 2 for long, 3 for double, 4 for string and 5 for blob.
        // bindTo dispatches on these same numbers.
        this.bindingTypes[index] = 4;
        this.stringBindings[index] = value;
    }

    @Override
    public final void bindNull(int index) {
        // Only the type changes here. An older value may stay in the value arrays, but bindTo does
        // not read it for type 1.
        this.bindingTypes[index] = 1;
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.bindingTypes[index] = 3;
        this.doubleBindings[index] = value;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void bindLong(int index, long value) {
        this.bindingTypes[index] = 2;
        this.longBindings[index] = value;
    }

    @Override
    public final String getSql() {
        String sql = this.sql;
        if (sql != null) {
            return sql;
        }
        // A missing SQL text is reported through Preconditions.throwState.
        Preconditions.throwState("Required value was null.");
        return null;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.bindingTypes[index] = 5;
        this.blobBindings[index] = value;
    }

    @Override
    public final void bindTo(SqlProgram program) {
        byte argCount = this.argCount;
        // The loop bound comes from argCount and not from the array size. An index within that
        // range whose type is still 0, because it was never bound, is skipped.
        for (int index = 1; index <= argCount; index++) {
            int type = this.bindingTypes[index];
            if (type == 1) {
                program.bindNull(index);
            } else if (type == 2) {
                program.bindLong(index, this.longBindings[index]);
            } else if (type == 3) {
                program.bindDouble(index, this.doubleBindings[index]);
            } else if (type == 4) {
                String value = this.stringBindings[index];
                // A string or blob slot that is marked as bound but holds null is reported through
                // throwArgument, and the replay stops there.
                if (value == null) {
                    Preconditions.throwArgument("Required value was null.");
                    return;
                }
                program.bindString(value, index);
            } else if (type == 5) {
                byte[] blob = this.blobBindings[index];
                if (blob == null) {
                    Preconditions.throwArgument("Required value was null.");
                    return;
                }
                program.bindBlob(index, blob);
            }
        }
    }
}
