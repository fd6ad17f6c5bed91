// The load-canceled event (with its extra count) a MediaSourceEventRelay posts.
package unnamed;

import android.util.Pair;

public final class FormatChangeTask implements Runnable {
    public final MediaSourceEventRelay relay;
    public final Pair target;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final int extra;
    public final byte kind;

    public FormatChangeTask(MediaSourceEventRelay relay, Pair target, LoadEventInfo info, MediaLoadData data, int extra, byte kind) {
        this.relay = relay;
        this.target = target;
        this.info = info;
        this.data = data;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        relay.eventDispatcher.sourceListener.onLoadCanceled((Integer) target.first, (MediaPeriodId) target.second, info, data, extra);
    }
}
