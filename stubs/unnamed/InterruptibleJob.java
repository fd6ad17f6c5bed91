// Stand-in for Guava's InterruptibleTask: runs compute() once unless the target is already
// done, then hands the result or the failure on.
package unnamed;

public abstract class InterruptibleJob implements Runnable {
    public abstract boolean done();

    public abstract Object compute() throws Exception;

    public abstract void complete(Object result);

    public abstract void fail(Throwable error);

    public abstract String describe();

    @Override
    public final void run() {
        if (done()) {
            return;
        }
        Object result;
        try {
            result = compute();
        } catch (Throwable t) {
            fail(t);
            return;
        }
        complete(result);
    }

    @Override
    public String toString() {
        // Guava's text also gives the run state; here only describe() appears.
        return "running=[" + describe() + "]";
    }
}
