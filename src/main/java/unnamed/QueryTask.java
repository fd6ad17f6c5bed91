/*
 * Runs one action on the object passed to accept, chosen by opcode, with the single long argument
 * as its parameter. Most actions cast the input to Database, compile one SQL statement, bind the
 * argument, step through the rows and close the statement in a finally block. That block releases
 * the statement even when binding or reading throws. Queries return a String, an Integer, a row
 * object or a list, and writes return Unit.INSTANCE. The remaining actions build a draw effect,
 * resume a pending continuation, or set selection-handle semantics, and opcodes outside 0 to 15
 * run the workspec query.
 */
package unnamed;
import kotlin.Result.Failure;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

import java.util.ArrayList;

public final class QueryTask implements ValueSink {
    /**
     * Picks the branch in accept. Nothing checks it, so any value outside 0 to 15, negative bytes
     * included, runs the default workspec query.
     */
    public final byte opcode;
    /**
     * Fills the first SQL placeholder in every database branch. Elsewhere it goes to Params, to
     * the sink, or to the selection handle info.
     */
    public final long argument;

    public QueryTask(long argument, byte opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    @Override
    public final Object accept(Object obj) {
        switch(this.opcode) {
            case 0:
                Database database = (Database) obj;
                // The album id is the only parameter, and at most the first matching row is read.
                Statement statement = database.compileStatement("SELECT path FROM album_art WHERE albumId = ?");
                try {
                    statement.bindLong(1, argument);
                    // Returns null both when no album_art row matches and when the stored path is
                    // SQL NULL. isNull is checked first, so getText never sees a NULL column.
                    obj = statement.step() && !statement.isNull(0) ? statement.getText(0) : null;
                    return obj;
                } finally {
                    statement.close();
                }
            case 1:
                final DrawContext drawContext = (DrawContext) obj;
                // getSize packs two floats into one long. Shifting right by 32 and reading the int
                // bits as a float recovers the upper one, and halving it gives sigma; for example,
                // 200f in the upper half gives sigma 100f.
                final float sigma = Float.intBitsToFloat((int) (drawContext.bounds.getSize() >> 32)) / 2;
                // The same sigma goes to both the render node and the HandleDraw effect, so the
                // two stay consistent.
                RenderNode renderNode = LayerFactory.createRenderNode(drawContext, sigma);
                final Params params = new Params(5, this.argument);
                final HandleDraw effect = new HandleDraw(sigma, renderNode, params, (byte) 0);
                return drawContext.apply(effect);
            case 2:
                final ContinuationHolder continuationHolder = (ContinuationHolder) obj;
                final ValueSink sink = continuationHolder.sink;
                // If either the sink or the continuation is null, nothing is resumed and Unit is
                // still returned.
                if (sink != null) {
                    final CancellableContinuation continuation = continuationHolder.continuation;
                    if (continuation != null) {
                        // Whatever the sink throws is handed on as a Failure value.
                        Object value;
                        try {
                            // The long argument is boxed and handed to the sink, and its result
                            // becomes the value the continuation resumes with.
                            value = sink.accept(this.argument);
                        }
                        catch (final Throwable t) {
                            value = new Failure(t);
                        }
                        // Called once per accept, with either the sink's value or the wrapped
                        // Throwable, so the continuation is never left pending once both are
                        // present.
                        continuation.resumeWith(value);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                final SemanticsReceiver dispatcher = (SemanticsReceiver) obj;
                // Builds the handle info from the Cursor kind, the argument, the Middle anchor and
                // true, and stores it under Targets.DEFAULT. The receiver is the only state
                // changed.
                dispatcher.set(Targets.DEFAULT, new SelectionHandleInfo(Kind.Cursor, this.argument, HandleAnchor.Middle, true));
                return Unit.INSTANCE;
            case 4:
                database = (Database) obj;
                // Removes every dislikes row for the track. If there is none, the step changes
                // nothing and no error is raised.
                statement = database.compileStatement("DELETE FROM dislikes WHERE trackId = ?");
                try {
                    statement.bindLong(1, argument);
                    // step only executes the delete; its boolean result is ignored because a
                    // DELETE returns no rows.
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            case 5:
                database = (Database) obj;
                // Same steps as the dislikes delete, against the likes table.
                statement = database.compileStatement("DELETE FROM likes WHERE trackId = ?");
                try {
                    statement.bindLong(1, argument);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            case 6:
                database = (Database) obj;
                // Only events with kind 0 at or after the argument timestamp are counted. The
                // bound is inclusive, so an event exactly at the cutoff counts.
                statement = database.compileStatement("SELECT trackId, COUNT(*) AS plays FROM play_events\n           WHERE kind = 0 AND timestamp >= ?\n           GROUP BY trackId ORDER BY plays DESC LIMIT ?");
                try {
                    statement.bindLong(1, this.argument);
                    // Binding Integer.MAX_VALUE to LIMIT leaves the row count effectively
                    // uncapped, so every track played since the cutoff is returned.
                    statement.bindLong(2, 2147483647);
                    final ArrayList<WeightedTrack> list = new ArrayList<>();
                    while (statement.step()) {
                        // Column 1 is the play count, narrowed to int, and column 0 is the track
                        // id. Rows arrive most-played first, and an empty list comes back when no
                        // events match.
                        final WeightedTrack weightedTrack = new WeightedTrack((int) statement.getLong(1), statement.getLong(0));
                        list.add(weightedTrack);
                    }
                    return list;
                } finally {
                    statement.close();
                }
            case 7:
                database = (Database) obj;
                statement = database.compileStatement("SELECT * FROM rating_cache WHERE trackId=?");
                try {
                    statement.bindLong(1, this.argument);
                    // Column indices are resolved before step, so a missing column throws even
                    // when no row matches.
                    final int trackIdColumn = QueryUtils.getColumnIndexOrThrow(statement, "trackId");
                    final int dayVotesColumn = QueryUtils.getColumnIndexOrThrow(statement, "dayVotes");
                    final int dayWeightColumn = QueryUtils.getColumnIndexOrThrow(statement, "dayWeight");
                    final int nightVotesColumn = QueryUtils.getColumnIndexOrThrow(statement, "nightVotes");
                    final int nightWeightColumn = QueryUtils.getColumnIndexOrThrow(statement, "nightWeight");
                    final int totalColumn = QueryUtils.getColumnIndexOrThrow(statement, "total");
                    final int lastPlayedColumn = QueryUtils.getColumnIndexOrThrow(statement, "lastPlayed");
                    CachedRating cachedRating;
                    // Only the first row is read. With no row the result is null rather than an
                    // exception.
                    if (statement.step()) {
                        // total is narrowed from long to int, and the other numeric columns keep
                        // their SQL long or double types.
                        cachedRating = new CachedRating(statement.getLong(trackIdColumn), statement.getDouble(dayVotesColumn), statement.getDouble(dayWeightColumn), statement.getDouble(nightVotesColumn), statement.getDouble(nightWeightColumn), (int)statement.getLong(totalColumn), statement.getLong(lastPlayedColumn));
                    }
                    else {
                        cachedRating = null;
                    }
                    return cachedRating;
                } finally {
                    statement.close();
                }
            case 8:
                database = (Database) obj;
                // Rows are sorted by ascending position, so the list follows playlist order. An
                // empty or unknown playlist gives an empty list, not null.
                statement = database.compileStatement("SELECT trackId FROM playlist_entries WHERE playlistId = ? ORDER BY position ASC");
                try {
                    statement.bindLong(1, this.argument);
                    final ArrayList<Long> trackIds = new ArrayList<>();
                    while (statement.step()) {
                        trackIds.add(statement.getLong(0));
                    }
                    return trackIds;
                } finally {
                    statement.close();
                }
            case 9:
                database = (Database) obj;
                // Removes only the entries of the playlist. The playlists row itself is left
                // alone.
                statement = database.compileStatement("DELETE FROM playlist_entries WHERE playlistId = ?");
                try {
                    statement.bindLong(1, this.argument);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            case 10:
                database = (Database) obj;
                // Removes only the playlists row with this id. Its entries in playlist_entries are
                // not touched by this statement.
                statement = database.compileStatement("DELETE FROM playlists WHERE id = ?");
                try {
                    statement.bindLong(1, this.argument);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            case 11:
                database = (Database) obj;
                // Only a row whose systemKey is 'weekly' is flagged. For any other id the update
                // matches nothing and nothing changes.
                statement = database.compileStatement("UPDATE playlists SET userEdited = 1 WHERE id = ? AND systemKey = 'weekly'");
                try {
                    statement.bindLong(1, this.argument);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            case 12:
                database = (Database) obj;
                // MAX over no rows is NULL, so COALESCE gives 0 for an empty playlist. Positions
                // 0, 1 and 4 give 5, one past the largest position rather than the entry count.
                statement = database.compileStatement("SELECT COALESCE(MAX(position) + 1, 0) FROM playlist_entries WHERE playlistId = ?");
                try {
                    statement.bindLong(1, this.argument);
                    int nextPosition;
                    if (statement.step()) {
                        nextPosition = (int)statement.getLong(0);
                    }
                    else {
                        // Fallback for a step that yields no row. An aggregate query without GROUP
                        // BY otherwise always returns exactly one row.
                        nextPosition = 0;
                    }
                    return nextPosition;
                } finally {
                    statement.close();
                }
            case 13:
                database = (Database) obj;
                // Same query and the same result shape as opcode 8.
                statement = database.compileStatement("SELECT trackId FROM playlist_entries WHERE playlistId = ? ORDER BY position ASC");
                try {
                    statement.bindLong(1, this.argument);
                    final ArrayList<Long> items = new ArrayList<>();
                    while (statement.step()) {
                        items.add(statement.getLong(0));
                    }
                    return items;
                } finally {
                    statement.close();
                }
            case 14:
                database = (Database) obj;
                // Clears the saved position for the track. A track with no saved position is left
                // as it was.
                statement = database.compileStatement("DELETE FROM track_positions WHERE trackId = ?");
                try {
                    statement.bindLong(1, this.argument);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            case 15:
                database = (Database) obj;
                statement = database.compileStatement("SELECT * FROM track_positions WHERE trackId = ?");
                try {
                    statement.bindLong(1, this.argument);
                    // As with rating_cache, every column index is looked up before stepping, so a
                    // schema missing one throws at once.
                    final int trackIdColumn = QueryUtils.getColumnIndexOrThrow(statement, "trackId");
                    final int positionMsColumn = QueryUtils.getColumnIndexOrThrow(statement, "positionMs");
                    final int updatedAtColumn = QueryUtils.getColumnIndexOrThrow(statement, "updatedAt");
                    TrackPosition trackPosition;
                    // Returns the first stored position for the track, or null when none is saved.
                    if (statement.step()) {
                        trackPosition = new TrackPosition(statement.getLong(trackIdColumn), statement.getLong(positionMsColumn), statement.getLong(updatedAtColumn));
                    }
                    else {
                        trackPosition = null;
                    }
                    return trackPosition;
                } finally {
                    statement.close();
                }
            default:
                // Selects workspec rows whose last_enqueue_time is at or after the argument and
                // whose state is one of the three listed codes, newest enqueue first. The
                // statement is kept in obj, so each later use casts it back.
                obj = ((Database) obj).compileStatement("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                try {
                    ((Statement)obj).bindLong(1, this.argument);
                    // Every column index is looked up once before the loop, so a schema missing
                    // any of them throws before a row is read, and the loop only does positional
                    // reads.
                    final int idColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "id");
                    final int stateColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "state");
                    final int workerClassNameColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "worker_class_name");
                    final int inputMergerClassNameColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "input_merger_class_name");
                    final int inputColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "input");
                    final int outputColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "output");
                    final int initialDelayColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "initial_delay");
                    final int intervalDurationColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "interval_duration");
                    final int flexDurationColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "flex_duration");
                    final int runAttemptCountColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "run_attempt_count");
                    final int backoffPolicyColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "backoff_policy");
                    final int backoffDelayDurationColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "backoff_delay_duration");
                    final int lastEnqueueTimeColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "last_enqueue_time");
                    final int minimumRetentionDurationColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "minimum_retention_duration");
                    final int scheduleRequestedAtColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "schedule_requested_at");
                    final int runInForegroundColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "run_in_foreground");
                    final int outOfQuotaPolicyColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "out_of_quota_policy");
                    final int periodCountColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "period_count");
                    final int generationColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "generation");
                    final int nextScheduleTimeOverrideColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "next_schedule_time_override");
                    final int nextScheduleTimeOverrideGenerationColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "next_schedule_time_override_generation");
                    final int stopReasonColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "stop_reason");
                    final int traceTagColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "trace_tag");
                    final int backoffOnSystemInterruptionsColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "backoff_on_system_interruptions");
                    final int requiredNetworkTypeColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "required_network_type");
                    final int requiredNetworkRequestColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "required_network_request");
                    final int requiresChargingColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "requires_charging");
                    final int requiresDeviceIdleColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "requires_device_idle");
                    final int requiresBatteryNotLowColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "requires_battery_not_low");
                    final int requiresStorageNotLowColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "requires_storage_not_low");
                    final int triggerContentUpdateDelayColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "trigger_content_update_delay");
                    final int triggerMaxContentDelayColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "trigger_max_content_delay");
                    final int contentUriTriggersColumn = QueryUtils.getColumnIndexOrThrow((Statement)obj, "content_uri_triggers");
                    final ArrayList<WorkSpec> workSpecs = new ArrayList<>();
                    while (((Statement)obj).step()) {
                        final String id = ((Statement)obj).getText(idColumn);
                        // Stored integer codes are narrowed from long to int and turned into enum
                        // values by NullUtils helpers, as are backoff_policy, out_of_quota_policy
                        // and required_network_type below.
                        final WorkState workState = NullUtils.toWorkState((int)((Statement)obj).getLong(stateColumn));
                        final String workerClassName = ((Statement)obj).getText(workerClassNameColumn);
                        final String inputMergerClassName = ((Statement)obj).getText(inputMergerClassNameColumn);
                        final byte[] blob = ((Statement)obj).getBlob(inputColumn);
                        final Payload empty = Payload.EMPTY;
                        // The input and output blobs are each turned into a Payload through
                        // fromByteArray.
                        final Payload input = Payload.fromByteArray(blob);
                        final Payload output = Payload.fromByteArray(((Statement)obj).getBlob(outputColumn));
                        final long initialDelay = ((Statement)obj).getLong(initialDelayColumn);
                        final long intervalDuration = ((Statement)obj).getLong(intervalDurationColumn);
                        final long flexDuration = ((Statement)obj).getLong(flexDurationColumn);
                        final int runAttemptCount = (int)((Statement)obj).getLong(runAttemptCountColumn);
                        final BackoffPolicy easing = NullUtils.toEasing((int)((Statement)obj).getLong(backoffPolicyColumn));
                        final long backoffDelayDuration = ((Statement)obj).getLong(backoffDelayDurationColumn);
                        final long lastEnqueueTime = ((Statement)obj).getLong(lastEnqueueTimeColumn);
                        final long minimumRetentionDuration = ((Statement)obj).getLong(minimumRetentionDurationColumn);
                        final long scheduleRequestedAt = ((Statement)obj).getLong(scheduleRequestedAtColumn);
                        final int runInForegroundFlag = (int)((Statement)obj).getLong(runInForegroundColumn);
                        // Integer flags become booleans by a non-zero test, so 1 or any other
                        // non-zero value means true. The requires_* columns below follow the same
                        // rule.
                        final boolean runInForeground = runInForegroundFlag != 0;
                        final OutOfQuotaPolicy policy = NullUtils.toPolicy((int)((Statement)obj).getLong(outOfQuotaPolicyColumn));
                        final int periodCount = (int)((Statement)obj).getLong(periodCountColumn);
                        final int generation = (int)((Statement)obj).getLong(generationColumn);
                        final long nextScheduleTimeOverride = ((Statement)obj).getLong(nextScheduleTimeOverrideColumn);
                        final int nextScheduleTimeOverrideGeneration = (int)((Statement)obj).getLong(nextScheduleTimeOverrideGenerationColumn);
                        final int stopReason = (int)((Statement)obj).getLong(stopReasonColumn);
                        String traceTag;
                        // Only trace_tag and backoff_on_system_interruptions are checked with
                        // isNull. For these two, a SQL NULL becomes a Java null instead of a
                        // default value.
                        if (((Statement)obj).isNull(traceTagColumn)) {
                            traceTag = null;
                        }
                        else {
                            traceTag = ((Statement)obj).getText(traceTagColumn);
                        }
                        Number backoffOnSystemInterruptionsFlag;
                        if (((Statement)obj).isNull(backoffOnSystemInterruptionsColumn)) {
                            backoffOnSystemInterruptionsFlag = null;
                        }
                        else {
                            backoffOnSystemInterruptionsFlag = (int)((Statement)obj).getLong(backoffOnSystemInterruptionsColumn);
                        }
                        Boolean backoffOnSystemInterruptions;
                        // A stored 0 gives false, any other integer gives true, and NULL stays
                        // null, so the three cases stay distinct.
                        if (backoffOnSystemInterruptionsFlag != null) {
                            backoffOnSystemInterruptions = backoffOnSystemInterruptionsFlag.intValue() != 0;
                        }
                        else {
                            backoffOnSystemInterruptions = null;
                        }
                        final NetworkType networkType = NullUtils.toNetworkType((int)((Statement)obj).getLong(requiredNetworkTypeColumn));
                        // The network request blob is decoded by NullUtils and stored in the
                        // constraints next to the plain network type.
                        final NetworkRequestSpec networkRequest = NullUtils.toNetworkRequest(((Statement)obj).getBlob(requiredNetworkRequestColumn));
                        final boolean requiresCharging = (int)((Statement)obj).getLong(requiresChargingColumn) != 0;
                        final boolean requiresDeviceIdle = (int)((Statement)obj).getLong(requiresDeviceIdleColumn) != 0;
                        final boolean requiresBatteryNotLow = (int)((Statement)obj).getLong(requiresBatteryNotLowColumn) != 0;
                        int requiresStorageNotLow = 0;
                        if ((int)((Statement)obj).getLong(requiresStorageNotLowColumn) != 0) {
                            requiresStorageNotLow = 1;
                        }
                        // The constraint columns are grouped into a WorkConstraints. The two
                        // trigger delays and the content-URI trigger set are read inline while it
                        // is built, and everything else comes from the locals above.
                        workSpecs.add(new WorkSpec(id, workState, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow != 0, ((Statement)obj).getLong(triggerContentUpdateDelayColumn), ((Statement)obj).getLong(triggerMaxContentDelayColumn), NullUtils.toTriggerSet(((Statement)obj).getBlob(contentUriTriggersColumn))), runAttemptCount, easing, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, policy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                    // Rows are added in query order, so the list is newest first. It is empty when
                    // no work spec matches.
                    return workSpecs;
                } finally {
                    ((Statement)obj).close();
                }
        }
    }
}
