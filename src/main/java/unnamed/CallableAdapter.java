/*
 * Adapts a captured Computation to Callable so it can be submitted where a Callable is required;
 * the kind byte is stored alongside the target.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * A Callable over a captured value, picked by kind. Kind 0 runs a Computation and returns its
 * result, so it can go into a FutureTask on an executor; kind 17 (TaskWrapper) runs ZoneSyncTask
 * in a database transaction the same way.
 */
public final class CallableAdapter implements Callable<Object> {
    public final Object target;
    public final byte kind;

    public CallableAdapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Every kind value reaches the default branch, which casts target to Computation and
        // returns whatever compute gives.
        switch (kind) {
            default:
                return ((Computation) target).compute();
        }
    }
}
