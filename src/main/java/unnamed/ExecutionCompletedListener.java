/*
 * Reacts to a finished work execution by posting a TaskRunnable onto the held executor. The task
 * is built from the schedulers, settings, database and the finished spec id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionCompletedListener implements WorkExecutionListener {
	public final Executor mode;
	public final List schedulers;
	public final WorkSettings settings;
	public final WorkDatabase database;
	
	public ExecutionCompletedListener(Executor executor, List schedulers, WorkSettings settings, WorkDatabase database) {
		this.mode = executor;
		this.schedulers = schedulers;
		this.settings = settings;
		this.database = database;
	}
	
	@Override
	public final void onExecuted(WorkSpecId workSpecId, boolean flag) {
		TaskRunnable task = new TaskRunnable(this.schedulers, workSpecId, this.settings, this.database, (byte) 14);
		this.mode.execute(task);
	}
}
