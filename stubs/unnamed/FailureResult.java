// Stand-in for androidx.work.ListenableWorker.Result.Failure: the work failed and is not retried.
package unnamed;

/**
 * Carries no output Data, unlike Result.Failure.
 */
public final class FailureResult {
    @Override
    public boolean equals(Object other) {
        return other instanceof FailureResult;
    }

    @Override
    public int hashCode() {
        return FailureResult.class.hashCode();
    }

    @Override
    public String toString() {
        return "Failure";
    }
}
