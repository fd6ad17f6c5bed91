/*
 * Carries out one apply(Object) whose behaviour is picked by the kind byte and which always works
 * from the stored string argument. Some kinds write semantics properties on a SemanticsReceiver,
 * others run one SQL statement on a Database with the argument bound as parameter 1, and the rest
 * compare paths or artists, join strings, or load work info from a WorkDatabase. Each branch casts
 * obj to the type it needs, so a kind paired with the wrong input throws ClassCastException. Every
 * prepared Statement is closed in a finally block. Any throwable leaves apply unchanged through
 * rethrow, which lets checked exceptions pass without being declared.
 */
package unnamed;
import kotlin.Unit;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class WorkQueryFunction implements AudioSupportCheck {
    /**
     * Picks the branch in apply: values 0 to 28 each have their own case, and any other value runs
     * the default UPDATE.
     */
    public final byte kind;

    /**
     * The one input every branch uses, as description or tag text, the SQL parameter, the path or
     * artist to compare with, or the prefix when joining strings.
     */
    public final String argument;

    /**
     * Takes the argument before the kind, the reverse of the field order.
     */
    public WorkQueryFunction(String str, byte b) {
        this.kind = b;
        this.argument = str;
    }

    @Override
    public final Object apply(Object obj) {
        // Wraps the whole switch, so exceptions from casts, SQL and helpers all leave through
        // rethrow.
        try {
            byte b = this.kind;
            Unit unit = Unit.INSTANCE;
            String str = this.argument;
            switch (b) {
                // Null-checks the receiver, then sets the argument as its content description;
                // cases 1 and 4 do the same.
                case 0: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    receiver.getClass();
                    SemanticsHelpers.setContentDescription(receiver, str);
                    return unit;
                }
                case 1: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    receiver.getClass();
                    SemanticsHelpers.setContentDescription(receiver, str);
                    return unit;
                }
                // Sets the argument as the test tag after a null check, as case 14 also does.
                case 2: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    receiver.getClass();
                    SemanticsHelpers.setTestTag(receiver, str);
                    return unit;
                }
                // Sets live region mode 1 and then the argument as state description; case 19 sets
                // mode 0 instead.
                case 3: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    SemanticsHelpers.setLiveRegion(receiver, 1);
                    SemanticsHelpers.setStateDescription(receiver, str);
                    return unit;
                }
                case 4: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    receiver.getClass();
                    SemanticsHelpers.setContentDescription(receiver, str);
                    return unit;
                }
                // No receiver check here: a null obj passes the cast and goes straight to the
                // helper.
                case 5:
                    SemanticsHelpers.setContentDescription((SemanticsReceiver) obj, str);
                    return unit;
                case 6:
                    SemanticsHelpers.setStateDescription((SemanticsReceiver) obj, str);
                    return unit;
                case 7: {
                    Database db = (Database) obj;
                    db.getClass();
                    // COUNT(*)>0 yields 1 or 0, so the result is true when at least one dependency
                    // row names the argument as prerequisite; for example, 3 rows give 1 and true,
                    // and none give 0 and false.
                    Statement statement = db.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    boolean z;
                    try {
                        statement.bindText(str, 1);
                        // A false step() also gives false, although an aggregate query like this
                        // one returns a row.
                        z = statement.step() && ((int) statement.getLong(0)) != 0;
                    } finally {
                        statement.close();
                    }
                    return z;
                }
                case 8: {
                    Database db = (Database) obj;
                    db.getClass();
                    // Collects the work_spec_id of each dependency row with this prerequisite;
                    // with no rows the result is an empty list.
                    Statement statement = db.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    ArrayList arrayList;
                    try {
                        statement.bindText(str, 1);
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                case 9: {
                    Database db = (Database) obj;
                    db.getClass();
                    // True when the work spec has no dependency whose prerequisite is a workspec
                    // row with a state other than 2; for example, two prerequisites both at state
                    // 2 give COUNT 0 and true. Prerequisite ids missing from workspec are not
                    // counted.
                    Statement statement = db.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    boolean z;
                    try {
                        statement.bindText(str, 1);
                        z = statement.step() && ((int) statement.getLong(0)) != 0;
                    } finally {
                        statement.close();
                    }
                    return z;
                }
                case 10: {
                    Database db = (Database) obj;
                    db.getClass();
                    // Deletes each folder_rules row whose path equals the argument; step() runs
                    // the statement once and the changed-row count is not read.
                    Statement statement = db.prepare("DELETE FROM folder_rules WHERE path = ?");
                    try {
                        statement.bindText(str, 1);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 11: {
                    String path = (String) obj;
                    path.getClass();
                    TrackFilter trackFilter = TrackFilter.INSTANCE;
                    // Passes the input path first and the stored argument second, and returns the
                    // boxed boolean.
                    return TrackFilter.isSameOrChildPath(path, str);
                }
                case 12: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    SemanticsHelpers.setContentDescription(receiver, str);
                    // Sets the content description, then role 5.
                    SemanticsHelpers.setRole(receiver, 5);
                    return unit;
                }
                case 13: {
                    SemanticsReceiver propertyMap = (SemanticsReceiver) obj;
                    // Writes straight into the receiver's values under the literal key, without
                    // the helpers; the value is a one-element list holding the argument.
                    String codecFactory = "ContentDescription";
                    List list = CollectionUtils.listOf(str);
                    propertyMap.values.put(codecFactory, list);
                    return unit;
                }
                case 14: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    receiver.getClass();
                    SemanticsHelpers.setTestTag(receiver, str);
                    return unit;
                }
                case 15: {
                    Song entry = (Song) obj;
                    entry.getClass();
                    // True when the song's artist is not equal to the argument.
                    return !ObjectsKt.areEqual(entry.artist, str);
                }
                case 16: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    SemanticsHelpers.setStateDescription(receiver, str);
                    // After the state description, sets traversalIndex to 0.0 through the key; the
                    // key is null-checked before the set.
                    SemanticsKey key = SemanticsKeys.traversalIndex;
                    PropertyRef property = () -> "traversalIndex";
                    Float value = 0.0f;
                    key.getClass();
                    receiver.set(key, value);
                    return unit;
                }
                case 17: {
                    Database db = (Database) obj;
                    db.getClass();
                    // The key column is quoted with backticks; the branch returns the boxed
                    // long_value, or null when no row matches or the column is NULL, and the
                    // return inside try still runs the close in finally.
                    Statement statement = db.prepare("SELECT long_value FROM Preference where `key`=?");
                    try {
                        statement.bindText(str, 1);
                        return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 18:
                    SemanticsHelpers.setContentDescription((SemanticsReceiver) obj, str);
                    return unit;
                case 19: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    SemanticsHelpers.setLiveRegion(receiver, 0);
                    // Sets live region mode 0, then puts on primaryAction a LabeledAction built
                    // from null and a TypedSupplier of kind 14, and finally sets the state
                    // description.
                    TypedSupplier supplier = new TypedSupplier((byte) 14);
                    receiver.set(SemanticsActions.primaryAction, new LabeledAction(null, supplier));
                    SemanticsHelpers.setStateDescription(receiver, str);
                    return unit;
                }
                case 20: {
                    WorkDatabase database = (WorkDatabase) obj;
                    database.getClass();
                    WorkInfoMapper mapper = WorkSpec.workInfoMapper;
                    WorkSpecDao dao = database.workSpecDao();
                    dao.getClass();
                    // Null-checks the argument before DaoQuery kind 18 captures it.
                    str.getClass();
                    // Runs the DAO query through DbUtil.performBlocking with both boolean
                    // arguments true, and treats the result as a list of WorkInfoRow.
                    Iterable iterable = (List) DbUtil.performBlocking(dao.database, true, true, new DaoQuery(str, dao, (byte) 18));
                    mapper.getClass();
                    ArrayList list;
                    if (iterable != null) {
                        // Presizes the list with sizeOrDefault(iterable, 10) and maps each row
                        // through toWorkInfo in iteration order.
                        list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                        for (WorkInfoRow row : (Iterable<WorkInfoRow>) iterable) {
                            list.add(row.toWorkInfo());
                        }
                    } else {
                        list = null;
                    }
                    list.getClass();
                    return list;
                }
                case 21: {
                    String part = (String) obj;
                    part.getClass();
                    // For a blank part, returns the longer of part and argument, with ties going
                    // to part; otherwise appends part to the argument. For example, with argument
                    // "ab", "   " returns "   ", " " returns "ab" and "c" returns "abc"; the field
                    // itself never changes.
                    if (StringChecks.isBlank(part)) {
                        if (part.length() >= str.length()) {
                            str = part;
                        }
                    } else {
                        str = str.concat(part);
                    }
                    return str;
                }
                case 22: {
                    Database db = (Database) obj;
                    db.getClass();
                    // Removes the SystemIdInfo rows for this work spec id and returns Unit.
                    Statement statement = db.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        statement.bindText(str, 1);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 23: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    receiver.getClass();
                    // With a null argument, only the receiver null check runs.
                    if (str != null) {
                        SemanticsHelpers.setContentDescription(receiver, str);
                    }
                    return unit;
                }
                case 24: {
                    Database db = (Database) obj;
                    db.getClass();
                    // Each name stored for the work spec in workname; empty when there are none.
                    Statement statement = db.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                    ArrayList arrayList;
                    try {
                        statement.bindText(str, 1);
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                case 25: {
                    Database db = (Database) obj;
                    db.getClass();
                    // Removes the WorkProgress rows for the id; the row count is not returned.
                    Statement statement = db.prepare("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        statement.bindText(str, 1);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 26: {
                    Database db = (Database) obj;
                    db.getClass();
                    Statement statement = db.prepare("SELECT * FROM workspec WHERE id=?");
                    WorkSpec workSpec;
                    try {
                        statement.bindText(str, 1);
                        // Every column index is looked up by name before stepping, so a missing
                        // column throws through getColumnIndexOrThrow even when no row matches.
                        int idColumn = QueueUiKt.getColumnIndexOrThrow(statement, "id");
                        int stateColumn = QueueUiKt.getColumnIndexOrThrow(statement, "state");
                        int workerClassNameColumn = QueueUiKt.getColumnIndexOrThrow(statement, "worker_class_name");
                        int inputMergerClassNameColumn = QueueUiKt.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        int inputColumn = QueueUiKt.getColumnIndexOrThrow(statement, "input");
                        int outputColumn = QueueUiKt.getColumnIndexOrThrow(statement, "output");
                        int initialDelayColumn = QueueUiKt.getColumnIndexOrThrow(statement, "initial_delay");
                        int intervalDurationColumn = QueueUiKt.getColumnIndexOrThrow(statement, "interval_duration");
                        int flexDurationColumn = QueueUiKt.getColumnIndexOrThrow(statement, "flex_duration");
                        int runAttemptCountColumn = QueueUiKt.getColumnIndexOrThrow(statement, "run_attempt_count");
                        int backoffPolicyColumn = QueueUiKt.getColumnIndexOrThrow(statement, "backoff_policy");
                        int backoffDelayDurationColumn = QueueUiKt.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = QueueUiKt.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = QueueUiKt.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = QueueUiKt.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        int runInForegroundColumn = QueueUiKt.getColumnIndexOrThrow(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = QueueUiKt.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        int periodCountColumn = QueueUiKt.getColumnIndexOrThrow(statement, "period_count");
                        int generationColumn = QueueUiKt.getColumnIndexOrThrow(statement, "generation");
                        int nextScheduleTimeOverrideColumn = QueueUiKt.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = QueueUiKt.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = QueueUiKt.getColumnIndexOrThrow(statement, "stop_reason");
                        int traceTagColumn = QueueUiKt.getColumnIndexOrThrow(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = QueueUiKt.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = QueueUiKt.getColumnIndexOrThrow(statement, "required_network_type");
                        int requiredNetworkRequestColumn = QueueUiKt.getColumnIndexOrThrow(statement, "required_network_request");
                        int requiresChargingColumn = QueueUiKt.getColumnIndexOrThrow(statement, "requires_charging");
                        int requiresDeviceIdleColumn = QueueUiKt.getColumnIndexOrThrow(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = QueueUiKt.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = QueueUiKt.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = QueueUiKt.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = QueueUiKt.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = QueueUiKt.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        // Reads only the first row; an id with no row gives null.
                        if (statement.step()) {
                            String id = statement.getText(idColumn);
                            // Integer columns come back as longs and are narrowed with (int)
                            // before the NullUtils converters turn them into enums.
                            WorkState workState = NullUtils.toState((int) statement.getLong(stateColumn));
                            String workerClassName = statement.getText(workerClassNameColumn);
                            String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                            byte[] inputBlob = statement.getBlob(inputColumn);
                            Payload empty = Payload.EMPTY;
                            // The input and output blobs are decoded into Payload objects with
                            // fromByteArray.
                            Payload input = Payload.fromByteArray(inputBlob);
                            Payload output = Payload.fromByteArray(statement.getBlob(outputColumn));
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            BackoffPolicy backoffPolicy = NullUtils.toBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            // Flag columns become booleans by testing for nonzero: 1 gives true
                            // and 0 gives false.
                            boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = NullUtils.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            // trace_tag and backoff_on_system_interruptions are the only columns
                            // checked for NULL; a NULL backoff value stays null rather than
                            // becoming false, while 2 gives true.
                            String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                            Number backoffFlag;
                            if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                                backoffFlag = null;
                            } else {
                                backoffFlag = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                            }
                            Boolean backoffOnSystemInterruptions = backoffFlag != null ? Boolean.valueOf(backoffFlag.intValue() != 0) : null;
                            NetworkType requiredNetworkType = NullUtils.toNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                            NetworkRequestSpec requiredNetworkRequest = NullUtils.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                            boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                            boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                            boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = NullUtils.toContentUriTriggers(statement.getBlob(contentUriTriggersColumn));
                            // The constraint columns are grouped into WorkConstraints, which the
                            // WorkSpec constructor then receives with the other fields.
                            WorkConstraints constraints = new WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            workSpec = new WorkSpec(id, workState, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
                                    nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                        } else {
                            workSpec = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return workSpec;
                }
                case 27: {
                    Database db = (Database) obj;
                    db.getClass();
                    // Returns the converted state, or null when the id has no row or its state
                    // column is NULL.
                    Statement statement = db.prepare("SELECT state FROM workspec WHERE id=?");
                    try {
                        statement.bindText(str, 1);
                        if (statement.step()) {
                            Integer stateValue;
                            if (statement.isNull(0)) {
                                stateValue = null;
                            } else {
                                stateValue = (int) statement.getLong(0);
                            }
                            if (stateValue != null) {
                                return NullUtils.toState(stateValue);
                            }
                        }
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                case 28: {
                    Database db = (Database) obj;
                    db.getClass();
                    // Ids of workspec rows linked to this name through workname whose state is not
                    // 2, 3 or 5; empty when none match.
                    Statement statement = db.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    ArrayList arrayList;
                    try {
                        statement.bindText(str, 1);
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                default: {
                    Database db = (Database) obj;
                    db.getClass();
                    // Sets state to 5 and stop_reason to 1 if the row was in state 1, otherwise to
                    // -256; SQL evaluates the CASE against the state before the update, so the
                    // order of the two assignments has no effect.
                    Statement statement = db.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                    int changedRows;
                    try {
                        statement.bindText(str, 1);
                        statement.step();
                        // Reads the changed-row count from the database while the statement is
                        // still open, and returns it boxed.
                        changedRows = DbUtil.changedRowCount(db);
                    } finally {
                        statement.close();
                    }
                    return changedRows;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws the throwable unchanged, so the throw keyword on this line is
            // never reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
