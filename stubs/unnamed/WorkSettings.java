// Stand-in for androidx.work.Configuration: the settings WorkManager runs with.
package unnamed;

public final class WorkSettings {
    public final WorkTracer tracer = new WorkTracer();
    public final int minimumLoggingLevel = android.util.Log.INFO;
}
