/*
 * Runs a Computation on the caller's thread and returns its result; execute and runTask behave
 * identically.
 */
package unnamed;

import android.util.Log;

/** Runs a labelled task now; a runtime failure is logged under the label instead of thrown. */
public final class GuardedRunner {
    public final byte kind;

    public GuardedRunner(byte kind) {
        this.kind = kind;
    }

    public Object execute(String label, Computation task) {
        try {
            return task.compute();
        } catch (RuntimeException e) {
            Log.w("BonesBluetooth", label, e);
            return null;
        }
    }

    /** Same as execute: the task's result, or null after a logged failure. */
    public Object runTask(String label, Computation task) {
        return execute(label, task);
    }
}
