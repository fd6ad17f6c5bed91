// WorkManager's WorkSpecDao queries by a string argument: kind 18 reads the work-info rows of the
// work enqueued under a unique name.
package unnamed;

import java.util.ArrayList;

public final class DaoQuery implements kotlin.jvm.functions.Function1<Object, Object> {
    public final String argument;
    public final WorkSpecDao dao;
    public final byte kind;

    public DaoQuery(String argument, WorkSpecDao dao, byte kind) {
        this.argument = argument;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Reads these four columns only; WorkManager's query for a unique name also loads each
        // row's tags and progress.
        Statement statement = ((Database) connection).prepare(
                "SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
        try {
            statement.bindText(argument, 1);
            ArrayList<WorkInfoRow> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(new WorkInfoRow(statement.getText(0), WorkState.values()[(int) statement.getLong(1)],
                        Payload.fromByteArray(statement.getBlob(2)), (int) statement.getLong(3)));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
