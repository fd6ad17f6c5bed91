// The DRM keys event (with its state value) a MediaSourceEventRelay posts.
package unnamed;

import android.util.Pair;

public final class DrmKeysTask implements Runnable {
    public final MediaSourceEventRelay relay;
    public final Pair target;
    public final int state;
    public final byte kind;

    public DrmKeysTask(MediaSourceEventRelay relay, Pair target, int state, byte kind) {
        this.relay = relay;
        this.target = target;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Always reports removal and ignores kind; Media3's listener also has key loaded and key
        // restored events.
        relay.eventDispatcher.drmListener.onDrmKeysRemoved((Integer) target.first, (MediaPeriodId) target.second, state);
    }
}
