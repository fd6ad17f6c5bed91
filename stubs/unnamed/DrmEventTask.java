// The DRM session event a MediaSourceEventRelay posts: kind 1 acquired, else released; the target
// pair is (window index, period id).
package unnamed;

import android.util.Pair;

public final class DrmEventTask implements Runnable {
    public final MediaSourceEventRelay relay;
    public final Pair target;
    public final byte kind;

    public DrmEventTask(MediaSourceEventRelay relay, Pair target, byte kind) {
        this.relay = relay;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DrmSessionEventListener listener = relay.eventDispatcher.drmListener;
        int windowIndex = (Integer) target.first;
        MediaPeriodId id = (MediaPeriodId) target.second;
        if (kind == 1) {
            listener.onDrmSessionAcquired(windowIndex, id);
        } else {
            listener.onDrmSessionReleased(windowIndex, id);
        }
    }
}
