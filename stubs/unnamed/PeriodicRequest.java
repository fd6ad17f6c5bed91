// Stand-in for androidx.work.PeriodicWorkRequest.
package unnamed;

public final class PeriodicRequest extends WorkRequest {
    public PeriodicRequest(WorkSpec workSpec) {
        super(workSpec);
    }
}
