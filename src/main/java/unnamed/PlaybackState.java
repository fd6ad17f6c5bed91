/*
 * Immutable snapshot of a media player's state: timeline, current and loading period, tracks, play
 * and repeat settings, error and positions. Each with… method returns a new instance that copies
 * every field except the ones it replaces. The four volatile position fields are the only ones
 * that can change after construction. getEstimatedPositionUs reads them without locking and
 * extrapolates playback from the last update time.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class PlaybackState {
    /**
     * Built around a new Object reachable only through this id; createInitial uses it for both the
     * current and the loading period.
     */
    public static final MediaPeriodId DUMMY_PERIOD_ID = new MediaPeriodId(new Object(), -1L);
    public final MediaPeriodId loadingMediaPeriodId;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List metadata;
    public final int playbackState;
    public final boolean playWhenReady;
    public final int repeatMode;
    public final int playbackSuppressionReason;
    public final PlaybackError playerError;
    public final boolean offloaded;
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long durationUs;
    public final PlaybackParameters playbackParameters;
    /**
     * These four are volatile rather than final, so they can be written after construction and
     * read by getEstimatedPositionUs from any thread without locking.
     */
    public volatile long contentBufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public volatile long positionUpdateTimeMs;

    public PlaybackState(Timeline timeline, MediaPeriodId periodId, long requestedPositionUs, long durationUs, int playbackState, PlaybackError playerError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List metadata, MediaPeriodId loadingMediaPeriodId, boolean playWhenReady, int repeatMode, int playbackSuppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long currentPlaybackPositionUs, long positionUpdateTimeMs, boolean offloaded) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playerError = playerError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.metadata = metadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.repeatMode = repeatMode;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.contentBufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = currentPlaybackPositionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.offloaded = offloaded;
    }

    public static PlaybackState createInitial(TrackSelectorResult trackSelectorResult) {
        List emptyList = java.util.Collections.emptyList();
        // Starts in playback state 1 with an empty timeline and tracks, no error, not loading,
        // play-when-ready off, repeat mode 1, default parameters, and all positions and times at
        // 0.
        return new PlaybackState(Timeline.EMPTY, DUMMY_PERIOD_ID, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, trackSelectorResult, emptyList, DUMMY_PERIOD_ID, false, 1, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, 0L, false);
    }

    /**
     * Freezes the extrapolated position into positionUs and stamps positionUpdateTimeMs with the
     * current elapsedRealtime, so later estimates start from this point.
     */
    public final PlaybackState withUpdatedPosition() {
        long position = getEstimatedPositionUs();
        long now = SystemClock.elapsedRealtime();
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playerError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingMediaPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.contentBufferedPositionUs, this.totalBufferedDurationUs, position, now, this.offloaded);
    }

    /**
     * Replaces only isLoading; like the other single-field copies, it keeps positionUs and
     * positionUpdateTimeMs, so estimates still run from the last position update.
     */
    public final PlaybackState withIsLoading(boolean isLoading) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playerError, isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingMediaPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.contentBufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.offloaded);
    }

    /**
     * Replaces only the loading period, which is stored apart from periodId.
     */
    public final PlaybackState withLoadingMediaPeriodId(MediaPeriodId loadingMediaPeriodId) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playerError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, loadingMediaPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.contentBufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.offloaded);
    }

    /**
     * Arguments map by position: durationUs becomes requestedPositionUs and contentPositionUs
     * becomes durationUs. positionUpdateTimeMs is stamped with the current time, while the loading
     * period and contentBufferedPositionUs are kept.
     */
    public final PlaybackState withNewPosition(MediaPeriodId periodId, long positionUs, long durationUs, long contentPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List metadata) {
        return new PlaybackState(this.timeline, periodId, durationUs, contentPositionUs, this.playbackState, this.playerError, this.isLoading, trackGroups, trackSelectorResult, metadata, this.loadingMediaPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.contentBufferedPositionUs, totalBufferedDurationUs, positionUs, SystemClock.elapsedRealtime(), this.offloaded);
    }

    /**
     * Replaces repeatMode, playbackSuppressionReason and playWhenReady together; the last two feed
     * isPlaying.
     */
    public final PlaybackState withPlayWhenReady(int repeatMode, int playbackSuppressionReason, boolean playWhenReady) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playerError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingMediaPeriodId, playWhenReady, repeatMode, playbackSuppressionReason, this.playbackParameters, this.contentBufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.offloaded);
    }

    /**
     * Replaces the error; createInitial starts with null.
     */
    public final PlaybackState withPlayerError(PlaybackError playerError) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, playerError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingMediaPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.contentBufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.offloaded);
    }

    /**
     * Changes speed without restamping the position, so the next estimate applies the new speed to
     * all time since the last update; calling withUpdatedPosition first freezes the position
     * reached at the old speed.
     */
    public final PlaybackState withPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playerError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingMediaPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, playbackParameters, this.contentBufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.offloaded);
    }

    /**
     * Leaving state 3 stops extrapolation; getEstimatedPositionUs then returns positionUs as last
     * stored.
     */
    public final PlaybackState withPlaybackState(int playbackState) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, playbackState, this.playerError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingMediaPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.contentBufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.offloaded);
    }

    public final PlaybackState withOffloaded(boolean offloaded) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playerError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingMediaPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.contentBufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, offloaded);
    }

    /**
     * Replaces the timeline alone; periodId and all positions carry over unchanged.
     */
    public final PlaybackState withTimeline(Timeline timeline) {
        return new PlaybackState(timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playerError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingMediaPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.contentBufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.offloaded);
    }

    /**
     * Outside the playing state, returns the stored position unchanged. Otherwise it advances the
     * position by speed times the milliseconds since the last update: 2000 ms stored, speed 1.5
     * and 400 ms elapsed give 2600 ms before msToUs converts back.
     */
    public final long getEstimatedPositionUs() {
        if (!isPlaying()) {
            return this.positionUs;
        }
        long currentTimeMs;
        long position;
        // Retries the two volatile reads until positionUpdateTimeMs reads the same before and
        // after positionUs, so a concurrent update that changes the time causes another pass.
        do {
            currentTimeMs = this.positionUpdateTimeMs;
            position = this.positionUs;
        } while (currentTimeMs != this.positionUpdateTimeMs);
        long timeSinceUpdateMs = SystemClock.elapsedRealtime() - currentTimeMs;
        return MediaUtil.msToUs(MediaUtil.usToMs(position) + ((long) (this.playbackParameters.speed * timeSinceUpdateMs)));
    }

    public final boolean isPlaying() {
        // Playing means state 3 with playWhenReady on and suppression reason 0; only then does the
        // position estimate advance.
        return this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0;
    }
}
