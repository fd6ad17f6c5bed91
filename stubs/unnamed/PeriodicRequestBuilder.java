// Stand-in for androidx.work.PeriodicWorkRequest.Builder: the caller sets the spec's interval and
// flex.
package unnamed;

public final class PeriodicRequestBuilder extends RequestBuilder {
    public PeriodicRequestBuilder(Class<?> workerClass) {
        super(workerClass);
        workSpec.intervalDuration = 900000L;
        workSpec.flexDuration = 900000L;
    }

    @Override
    public WorkRequest build() {
        WorkSpec spec = workSpec;
        super.build();
        return new PeriodicRequest(spec);
    }
}
