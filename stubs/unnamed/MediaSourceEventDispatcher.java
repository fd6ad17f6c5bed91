// Stand-in for Media3's MediaSourceEventListener: loads and format changes of a media source's
// periods, by window index and period id. Every callback is optional.
package unnamed;

import java.io.IOException;

public interface MediaSourceEventDispatcher {
    default void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount) {}

    default void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {}

    default void onUpstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {}

    default void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, DiscardInfo discardInfo) {}
}
