// Stand-in for Media3's MediaSourceList as its forwarding listeners see it: the handler of the
// thread that events go out on and the listeners (Media3's AnalyticsCollector) they go to.
package unnamed;

import android.os.Handler;

public final class MediaSourceList {
    public final Handler handler;
    public final MediaSourceEventDispatcher sourceListener;
    public final DrmSessionEventListener drmListener;

    public MediaSourceList(Handler handler, MediaSourceEventDispatcher sourceListener, DrmSessionEventListener drmListener) {
        this.handler = handler;
        this.sourceListener = sourceListener;
        this.drmListener = drmListener;
    }
}
