// The primary component of a PlaybackQueue: runs its start action the first time it is started;
// later starts find it running and do nothing.
package unnamed;

public final class PrimaryService {
    public final Runnable onStart;
    public boolean started;

    public PrimaryService(Runnable onStart) {
        this.onStart = onStart;
    }

    public void start() {
        if (started) return;
        started = true;
        if (onStart != null) onStart.run();
    }
}
