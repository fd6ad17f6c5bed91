/*
 * Forwards media load and DRM callbacks from one child media source to a shared dispatcher: each
 * callback first maps its window index and period id with resolveEventTarget, drops the event when
 * that returns null, and otherwise posts a task on the dispatcher's handler. Posting means
 * listeners run on the handler's thread in the order the events were posted, not on the thread
 * that raised the callback. Callbacks that share a task class pass different bytes, such as 1 for
 * acquired and 0 for released.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventRelay
        implements MediaSourceEventDispatcher, DrmSessionEventListener {

    /**
     * Supplies the handler that every forwarded event is posted to.
     */
    public final MediaSourceList eventDispatcher;
    /**
     * Provides the window offset, timeline uid and current period list used to translate ids.
     */
    public final MediaSourceInfo mediaSourceInfo;

    public MediaSourceEventRelay(
            MediaSourceList eventDispatcher, MediaSourceInfo mediaSourceInfo) {
        this.eventDispatcher = eventDispatcher;
        this.mediaSourceInfo = mediaSourceInfo;
    }

    @Override
    public final void onDrmSessionAcquired(int i, MediaPeriodId mediaPeriodId) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            this.eventDispatcher.handler.post(new DrmEventTask(this, eventTarget, (byte) 1));
        }
    }

    @Override
    public final void onDrmKeysRemoved(int i, MediaPeriodId mediaPeriodId, int i2) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            // The extra int argument travels into the task unchanged.
            this.eventDispatcher.handler.post(new DrmKeysTask(this, eventTarget, i2, (byte) 2));
        }
    }

    @Override
    public final void onDrmSessionReleased(int i, MediaPeriodId mediaPeriodId) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            this.eventDispatcher.handler.post(new DrmEventTask(this, eventTarget, (byte) 0));
        }
    }

    @Override
    public final void onLoadStarted(
            int i,
            MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            this.eventDispatcher.handler.post(new LoadEventTask(this, eventTarget, loadEventInfo, mediaLoadData, (byte) 0));
        }
    }

    @Override
    public final void onLoadCompleted(
            int i,
            MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            this.eventDispatcher.handler.post(new LoadEventTask(this, eventTarget, loadEventInfo, mediaLoadData, (byte) 1));
        }
    }

    @Override
    public final void onLoadCanceled(
            int i,
            MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            int i2) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            this.eventDispatcher.handler.post(new FormatChangeTask(this, eventTarget, loadEventInfo, mediaLoadData, i2, (byte) 2));
        }
    }

    @Override
    public final void onLoadError(
            int i,
            MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException iOException,
            boolean z) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            // The IOException and the boolean are carried into the task unchanged.
            this.eventDispatcher.handler.post(new LoadErrorTask((byte) 2, this, eventTarget, loadEventInfo, mediaLoadData, iOException, z));
        }
    }

    @Override
    public final void onDrmSessionError(
            int i, MediaPeriodId mediaPeriodId, Exception exc) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            this.eventDispatcher.handler.post(new EventTask(this, eventTarget, exc, (byte) 20));
        }
    }

    @Override
    public final void onUpstreamFormatChanged(
            int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            this.eventDispatcher.handler.post(new EventTask(this, eventTarget, mediaLoadData, (byte) 19));
        }
    }

    @Override
    public final void onUpstreamDiscarded(
            int i, MediaPeriodId mediaPeriodId, DiscardInfo discardInfo) {
        Pair eventTarget = resolveEventTarget(i, mediaPeriodId);
        if (eventTarget != null) {
            this.eventDispatcher.handler.post(new EventTask(this, eventTarget, discardInfo, (byte) 21));
        }
    }

    /**
     * Returns a pair of the shifted window index and the rewritten period id, or null when a given
     * id matches no tracked period.
     */
    public final Pair resolveEventTarget(int i, MediaPeriodId mediaPeriodId) {
        MediaPeriodId actualMediaPeriodId = null;
        // A null period id is not searched for; it yields the shifted index paired with null.
        if (mediaPeriodId != null) {
            for (int i2 = 0; i2 < this.mediaSourceInfo.mediaPeriods.size(); i2++) {
                // Periods are matched only by window sequence number, and the first match ends the
                // search.
                if (((MediaPeriodId) this.mediaSourceInfo.mediaPeriods.get(i2)).windowSequenceNumber
                        == mediaPeriodId.windowSequenceNumber) {

                    // The matched id is rebuilt with a period uid that pairs the timeline uid with
                    // the original period uid.
                    actualMediaPeriodId =
                            mediaPeriodId.withPair(
                                    Pair.create(this.mediaSourceInfo.timelineUid, mediaPeriodId.periodUid));
                    break;
                }
            }

            // With no match, the caller drops the event.
            if (actualMediaPeriodId == null) {
                return null;
            }
        }
        // The window index is shifted by the offset; for example index 1 with windowOffset 3
        // becomes 4.
        return Pair.create(i + this.mediaSourceInfo.windowOffset, actualMediaPeriodId);
    }
}
