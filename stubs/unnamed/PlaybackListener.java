// Stand-in for Media3's Player.Listener: every callback the app's listeners and ForwardingPlayerListener
// use, each a no-op by default. PlayerController calls them in Media3's order, then onEvents.
package unnamed;

import java.util.List;

public interface PlaybackListener {
    default void onEvents(Player player, EventFlags events) {}

    default void onTimelineChanged(Timeline timeline, int reason) {}

    /**
     * The reason comes before the item, the reverse of Media3's onMediaItemTransition(MediaItem,
     * int).
     */
    default void onMediaItemTransition(int reason, MediaItem mediaItem) {}

    default void onTracksChanged(Tracks tracks) {}

    default void onMediaMetadataChanged(ItemMetadata metadata) {}

    default void onPlaylistMetadataChanged(ItemMetadata metadata) {}

    default void onIsLoadingChanged(boolean isLoading) {}

    default void onLoadingChanged(boolean isLoading) {}

    default void onMetadataSnapshotChanged(MetadataSnapshot snapshot) {}

    default void onTrackSelectionParametersChanged(TrackSelectionParams parameters) {}

    /**
     * The state comes before playWhenReady, the reverse of Media3's onPlayerStateChanged(boolean,
     * int).
     */
    default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {}

    default void onPlaybackStateChanged(int playbackState) {}

    /**
     * The reason comes before playWhenReady, the reverse of Media3's
     * onPlayWhenReadyChanged(boolean, int).
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    default void onPlaybackSuppressionReasonChanged(int reason) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    default void onPlayerError(PlaybackError error) {}

    default void onPlayerErrorChanged(PlaybackError error) {}

    default void onPlayerErrorReported(PlaybackError error) {}

    default void onDiscontinuityReason(int reason) {}

    /**
     * The reason comes first here, while Media3's onPositionDiscontinuity takes it after both
     * positions.
     */
    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}

    default void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    default void onSeekBackIncrementChanged(long incrementMs) {}

    default void onSeekForwardIncrementChanged(long incrementMs) {}

    default void onMaxSeekToPreviousPositionChanged(long positionMs) {}

    default void onAudioSessionIdChanged(int audioSessionId) {}

    default void onVolumeChanged(float volume) {}

    default void onSkipSilenceEnabledChanged(boolean enabled) {}

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onVideoSizeChanged(VideoSize videoSize) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onRenderedFirstFrame() {}

    default void onCueListChanged(List cues) {}

    default void onCuesChanged(CueGroup cueGroup) {}

    default void onMetadata(MetadataEntries metadata) {}
}
