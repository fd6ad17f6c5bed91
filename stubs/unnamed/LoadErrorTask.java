// The load-error event a MediaSourceEventRelay posts.
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadErrorTask implements Runnable {
    public final byte kind;
    public final MediaSourceEventRelay relay;
    public final Pair target;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(byte kind, MediaSourceEventRelay relay, Pair target, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        this.kind = kind;
        this.relay = relay;
        this.target = target;
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        relay.eventDispatcher.sourceListener.onLoadError((Integer) target.first, (MediaPeriodId) target.second, info, data, error, wasCanceled);
    }
}
