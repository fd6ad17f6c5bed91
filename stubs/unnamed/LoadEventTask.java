// The load event a MediaSourceEventRelay posts: kind 0 started, else completed.
package unnamed;

import android.util.Pair;

public final class LoadEventTask implements Runnable {
    public final MediaSourceEventRelay relay;
    public final Pair target;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final byte kind;

    public LoadEventTask(MediaSourceEventRelay relay, Pair target, LoadEventInfo info, MediaLoadData data, byte kind) {
        this.relay = relay;
        this.target = target;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaSourceEventDispatcher listener = relay.eventDispatcher.sourceListener;
        int windowIndex = (Integer) target.first;
        MediaPeriodId id = (MediaPeriodId) target.second;
        if (kind == 0) {
            listener.onLoadStarted(windowIndex, id, info, data);
        } else {
            listener.onLoadCompleted(windowIndex, id, info, data);
        }
    }
}
