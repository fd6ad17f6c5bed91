// Stand-in for WorkManager's WorkSpecDao: reads and writes the workspec and workname rows.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WorkSpecDao {
    public final DatabaseBase database;

    public WorkSpecDao(DatabaseBase database) {
        this.database = database;
    }

    private static void bind(Statement statement, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, ((Boolean) value) ? 1L : 0L);
            } else if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
                statement.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof Number) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof byte[]) {
                statement.bindBlob(index, (byte[]) value);
            } else {
                statement.bindText(value.toString(), index);
            }
        }
    }

    private void exec(String sql, Object... args) {
        database.runInTransaction(() -> {
            Statement statement = database.getConnection().prepare(sql);
            try {
                bind(statement, args);
                statement.step();
            } finally {
                statement.close();
            }
        });
    }

    public void insert(WorkSpec spec, String uniqueName) {
        WorkConstraints c = spec.constraints;
        database.runInTransaction(() -> {
            // The network request and content URI triggers are always written as empty blobs;
            // WorkManager serializes the constraint's values.
            exec("INSERT OR REPLACE INTO workspec (id, state, worker_class_name, input_merger_class_name, input, output, initial_delay, interval_duration, flex_duration, run_attempt_count, backoff_policy, backoff_delay_duration, last_enqueue_time, minimum_retention_duration, schedule_requested_at, run_in_foreground, out_of_quota_policy, period_count, generation, next_schedule_time_override, next_schedule_time_override_generation, stop_reason, trace_tag, backoff_on_system_interruptions, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    spec.id, spec.state.ordinal(), spec.workerClassName,
                    spec.inputMergerClassName != null ? spec.inputMergerClassName : "androidx.work.OverwritingInputMerger",
                    spec.input.toByteArray(), spec.output.toByteArray(), spec.initialDelay, spec.intervalDuration,
                    spec.flexDuration, spec.runAttemptCount, spec.backoffPolicy.ordinal(), spec.backoffDelayDuration,
                    spec.lastEnqueueTime, spec.minimumRetentionDuration, spec.scheduleRequestedAt, spec.expedited,
                    spec.outOfQuotaPolicy.ordinal(), spec.periodCount, spec.generation, spec.nextScheduleTimeOverride,
                    spec.nextScheduleTimeOverrideGeneration, spec.stopReason, spec.traceTag, spec.backoffOnSystemInterruptions,
                    c.requiredNetworkType.ordinal(), new byte[0], c.requiresCharging, c.requiresDeviceIdle,
                    c.requiresBatteryNotLow, c.requiresStorageNotLow, c.contentTriggerUpdateDelayMillis,
                    c.contentTriggerMaxDelayMillis, new byte[0]);
            if (uniqueName != null) {
                exec("INSERT OR IGNORE INTO workname (name, work_spec_id) VALUES (?, ?)", uniqueName, spec.id);
            }
        });
    }

    public void setState(String id, WorkState state) {
        exec("UPDATE workspec SET state = ? WHERE id = ?", state.ordinal(), id);
    }

    public void setOutput(String id, Payload output) {
        exec("UPDATE workspec SET output = ? WHERE id = ?", output.toByteArray(), id);
    }

    public void setRunAttemptCount(String id, int count) {
        exec("UPDATE workspec SET run_attempt_count = ? WHERE id = ?", count, id);
    }

    /** A periodic work's next period: enqueued again with its period count raised. */
    public void startNextPeriod(String id, long enqueueTime) {
        exec("UPDATE workspec SET state = 0, period_count = period_count + 1, run_attempt_count = 0, last_enqueue_time = ? WHERE id = ?", enqueueTime, id);
    }

    public void markCancelled(String id) {
        // Only this row is cancelled; WorkManager also cancels the work that depends on it.
        exec("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=? AND state NOT IN (2, 3, 5)", id);
    }

    private List<Object[]> rows(String sql, Object... args) {
        return database.runInTransaction(() -> {
            Statement statement = database.getConnection().prepare(sql);
            ArrayList<Object[]> result = new ArrayList<>();
            try {
                bind(statement, args);
                while (statement.step()) {
                    result.add(new Object[]{statement.getText(0), (int) statement.getLong(1), statement.getBlob(2),
                            (int) statement.getLong(3), statement.getText(4), statement.getLong(5)});
                }
            } finally {
                statement.close();
            }
            return result;
        });
    }

    private static final String STATUS_COLUMNS = "SELECT id, state, output, run_attempt_count, worker_class_name, interval_duration FROM workspec";

    private static WorkStatus toStatus(Object[] row) {
        return new WorkStatus(java.util.UUID.fromString((String) row[0]), WorkState.values()[(Integer) row[1]],
                Payload.fromByteArray((byte[]) row[2]), (Integer) row[3]);
    }

    public List<WorkStatus> statusesForName(String name) {
        ArrayList<WorkStatus> result = new ArrayList<>();
        for (Object[] row : rows(STATUS_COLUMNS + " WHERE id IN (SELECT work_spec_id FROM workname WHERE name = ?)", name)) {
            result.add(toStatus(row));
        }
        return result;
    }

    public WorkStatus statusById(String id) {
        List<Object[]> found = rows(STATUS_COLUMNS + " WHERE id = ?", id);
        return found.isEmpty() ? null : toStatus(found.get(0));
    }

    /** Ids of the work of this name that has not finished. */
    public List<String> unfinishedIdsForName(String name) {
        ArrayList<String> ids = new ArrayList<>();
        for (Object[] row : rows(STATUS_COLUMNS + " WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name = ?)", name)) {
            ids.add((String) row[0]);
        }
        return ids;
    }

    /** Worker class name and interval of the work, or null when it is gone. */
    public Object[] workerOf(String id) {
        List<Object[]> found = rows(STATUS_COLUMNS + " WHERE id = ?", id);
        return found.isEmpty() ? null : found.get(0);
    }
}
