// Stand-in for androidx.work.ListenableWorker.Result.success(): a worker's success result.
package unnamed;

public final class WorkResults {
    public static final Object SUCCESS = new Success();

    private WorkResults() {
    }

    /**
     * This gives one shared object, while the library's Result.success() makes a new Success on
     * each call.
     */
    public static Object success() {
        return SUCCESS;
    }

    public static final class Success {
        @Override
        public String toString() {
            return "Success";
        }
    }
}
