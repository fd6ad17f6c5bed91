// Stand-in for androidx.work.OneTimeWorkRequest.Builder.
package unnamed;

public final class OneTimeRequestBuilder extends RequestBuilder {
    public OneTimeRequestBuilder(Class<?> workerClass, int flags) {
        super(workerClass);
    }

    public OneTimeRequestBuilder(Class<?> workerClass) {
        super(workerClass);
    }
}
