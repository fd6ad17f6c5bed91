/*
 * Abstract base whose close() runs at most once: the flag is set before onClose runs, so a
 * re-entrant close() from inside onClose returns at once.
 */
package unnamed;

/**
 * A closable task: close() runs onClose() once, unless the task was created closed.
 */
public abstract class Task {
    public CloseTarget closeable;
    public boolean closed = true;

    public abstract void onClose();

    public final void close() {
        if (closed) return;
        closed = true;
        onClose();
    }
}
