// Stand-in for androidx.work.Tracer: marks the start and end of a WorkManager operation (here in
// android.os.Trace).
package unnamed;

public final class WorkTracer {
    public void beginSection(String label) {
        android.os.Trace.beginSection(label.length() > 127 ? label.substring(0, 127) : label);
    }

    public void endSection() {
        android.os.Trace.endSection();
    }
}
