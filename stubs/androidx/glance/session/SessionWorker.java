// Stand-in for Glance's SessionWorker: the worker that keeps a widget's composition session alive;
// `k` is the session key it runs for. Plain stand-in: drawing the widget is not done here.
package androidx.glance.session;

import android.content.Context;

import androidx.work.WorkerParameters;

public class SessionWorker {
    public final Context appContext;
    public final WorkerParameters workerParams;
    public final String k;

    public SessionWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
        Object key = workerParams.inputData.get("KEY");
        this.k = key != null ? key.toString() : String.valueOf(workerParams.id);
    }

    /** Runs the session once: there is no composition to keep alive, so it ends at once. */
    public Object startWork() {
        return unnamed.WorkResults.success();
    }
}
