// Stand-in for androidx.work.ListenableWorker.Result.Retry: the worker asks to run again later.
package unnamed;

public final class RetryResult {
    @Override
    public boolean equals(Object other) {
        return other instanceof RetryResult;
    }

    @Override
    public int hashCode() {
        return RetryResult.class.hashCode();
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
