/*
 * Stands in for a MediaPeriod that does not exist yet. prepare stores the callback, prepareSource
 * creates the real period from mediaSource, and whichever runs second starts preparation, so the
 * two may come in either order. Once the inner period exists, most calls are forwarded to it, and
 * its callbacks are re-sent with this wrapper as the source. Preparation starts at pendingSeekUs
 * when one is set and at startPositionUs otherwise.
 */
package unnamed;

public final class LazyMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public MediaSource mediaSource;
    public MediaPeriod mediaPeriod;
    public MediaPeriodCallback callback;
    public boolean prepared;
    public final MediaPeriodId mediaItem;
    public final Allocator allocator;
    public final long startPositionUs;
    /**
     * Requested start position; -9223372036854775807 means none is pending, and selectTracks
     * clears it after one use.
     */
    public long pendingSeekUs;

    public LazyMediaPeriod(MediaPeriodId mediaItem, Allocator allocator, long startPositionUs) {
        this.mediaItem = mediaItem;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final boolean isLoading() {
        // Reports false instead of failing when the inner period does not exist yet.
        SequenceableLoader var1 = this.mediaPeriod;
        return var1 != null && var1.isLoading();
    }

    @Override
    public final long selectTracks(TrackSelection[] trackSelections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long pendingSeekUs = this.pendingSeekUs;
        // A pending position replaces only the original start. With start 0 and pending 5000000, a
        // call at 0 selects at 5000000, while a call at 2000000 keeps 2000000.
        long selectPositionUs = pendingSeekUs != -9223372036854775807L && positionUs == this.startPositionUs ? pendingSeekUs : positionUs;
        this.pendingSeekUs = -9223372036854775807L;
        // Like the other plain forwards, this needs the inner period, so it cannot run before
        // prepareSource.
        MediaPeriod var10 = this.mediaPeriod;
        String info = MediaUtil.INFO;
        return var10.selectTracks(trackSelections, mayRetainStreamFlags, streams, streamResetFlags, selectPositionUs);
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader source) {
        MediaPeriodCallback callback = this.callback;
        String info = MediaUtil.INFO;
        // Re-sent with this wrapper as the source, so the listener sees the period it prepared.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback callback = this.callback;
        String info = MediaUtil.INFO;
        callback.onPrepared(this);
    }

    /**
     * Needs mediaSource set first. If prepared is already set, as releasePeriod does, the new
     * period is released at once; if prepare already stored a callback, preparation starts here.
     */
    public final void prepareSource(MediaPeriodId mediaItem) {
        long prepareStartPositionUs = this.pendingSeekUs;
        if (prepareStartPositionUs == -9223372036854775807L) {
            prepareStartPositionUs = this.startPositionUs;
        }
        MediaSource var3 = this.mediaSource;
        MediaPeriod period = this.mediaPeriod = var3.createPeriod(mediaItem, this.allocator, prepareStartPositionUs);
        if (this.prepared) {
            period.releasePeriod();
        }

        if (this.callback != null) {
            this.mediaPeriod.prepare(this, prepareStartPositionUs);
        }
    }

    @Override
    public final void releasePeriod() {
        // Flags the wrapper so that a period created later by prepareSource is released right
        // after creation.
        this.prepared = true;
        MediaPeriod var1 = this.mediaPeriod;
        if (var1 != null) {
            var1.releasePeriod();
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        SequenceableLoader var1 = this.mediaPeriod;
        String info = MediaUtil.INFO;
        return var1.getBufferedPositionUs();
    }

    @Override
    public final long getLoaderBufferedPositionUs() {
        MediaPeriod var1 = this.mediaPeriod;
        String info = MediaUtil.INFO;
        return var1.getLoaderBufferedPositionUs();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        MediaPeriod var3 = this.mediaPeriod;
        String info = MediaUtil.INFO;
        return var3.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        // positionUs is ignored; the pending or start position is used instead, matching
        // prepareSource.
        this.callback = callback;
        MediaPeriod var3 = this.mediaPeriod;
        if (var3 != null) {
            long pendingSeekUs = this.pendingSeekUs;
            var3.prepare(this, pendingSeekUs == -9223372036854775807L ? this.startPositionUs : pendingSeekUs);
        }
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        MediaPeriod var1 = this.mediaPeriod;
        String info = MediaUtil.INFO;
        return var1.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        SequenceableLoader var2 = this.mediaPeriod;
        // False when the inner period does not exist yet.
        return var2 != null && var2.continueLoading(loadingInfo);
    }

    @Override
    public final long getNextLoadPositionUs() {
        SequenceableLoader var10000 = this.mediaPeriod;
        String info = MediaUtil.INFO;
        return var10000.getNextLoadPositionUs();
    }

    @Override
    public final void maybeThrowPrepareError() {
        // Inner period errors come first. Before the inner period exists, source refresh errors
        // are surfaced, and nothing is thrown if neither is set.
        MediaPeriod var1 = this.mediaPeriod;
        if (var1 != null) {
            var1.maybeThrowPrepareError();
            return;
        }
        MediaSource var2 = this.mediaSource;
        if (var2 != null) {
            var2.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    public final long seekToUs(long positionUs) {
        MediaPeriod var3 = this.mediaPeriod;
        String info = MediaUtil.INFO;
        return var3.seekToUs(positionUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        MediaPeriod var3 = this.mediaPeriod;
        String info = MediaUtil.INFO;
        var3.discardBuffer(positionUs);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        SequenceableLoader var3 = this.mediaPeriod;
        String info = MediaUtil.INFO;
        var3.reevaluateBuffer(positionUs);
    }
}
