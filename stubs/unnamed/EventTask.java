// A one-value event a MediaSourceEventRelay posts: kind 19 upstream format changed (MediaLoadData),
// 20 DRM session error (Exception), 21 upstream discarded (DiscardInfo).
package unnamed;

import android.util.Pair;

public final class EventTask implements Runnable {
    public final MediaSourceEventRelay relay;
    public final Pair target;
    public final Object value;
    public final byte kind;

    public EventTask(MediaSourceEventRelay relay, Pair target, Object value, byte kind) {
        this.relay = relay;
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        int windowIndex = (Integer) target.first;
        MediaPeriodId id = (MediaPeriodId) target.second;
        switch (kind) {
            case 19:
                relay.eventDispatcher.sourceListener.onUpstreamFormatChanged(windowIndex, id, (MediaLoadData) value);
                break;
            case 20:
                relay.eventDispatcher.drmListener.onDrmSessionError(windowIndex, id, (Exception) value);
                break;
            default:
                relay.eventDispatcher.sourceListener.onUpstreamDiscarded(windowIndex, id, (DiscardInfo) value);
        }
    }
}
