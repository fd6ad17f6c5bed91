/*
 * Wraps a PlaybackListener and passes each player callback straight to it with its arguments
 * unchanged, with two exceptions. onEvents reports wrappedPlayer instead of the player it
 * received, and onLoadingChanged goes to the delegate's onIsLoadingChanged. No state is kept
 * beyond the two final fields, so nothing is buffered or filtered, and calls reach the delegate
 * synchronously in the order they arrive.
 */
package unnamed;

import java.util.List;

public final class ForwardingPlayerListener implements PlaybackListener {

  /**
   * This player replaces the player argument of every onEvents call before the call reaches the
   * delegate.
   */
  public final Player wrappedPlayer;
  /**
   * Delegate that receives every callback. It is dereferenced without a null check in each method.
   */
  public final PlaybackListener listener;

  public ForwardingPlayerListener(final Player wrappedPlayer, final PlaybackListener listener) {
    this.wrappedPlayer = wrappedPlayer;
    this.listener = listener;
  }

  /**
   * This method, onPlayerErrorChanged and onPlayerErrorReported each map to their own delegate
   * method. None of them is merged with another or deduplicated.
   */
  @Override
  public final void onPlayerError(final PlaybackError theApp) {
    this.listener.onPlayerError(theApp);
  }

  @Override
  public final void onTracksChanged(final Tracks navFragmentBinding) {
    this.listener.onTracksChanged(navFragmentBinding);
  }

  @Override
  public final void onVideoSizeChanged(final VideoSize playerControlView) {
    this.listener.onVideoSizeChanged(playerControlView);
  }

  @Override
  public final void onCuesChanged(final CueGroup cueGroup) {
    this.listener.onCuesChanged(cueGroup);
  }

  @Override
  public final void onPlaybackStateChanged(final int i) {
    this.listener.onPlaybackStateChanged(i);
  }

  @Override
  public final void onSeekBackIncrementChanged(final long n) {
    this.listener.onSeekBackIncrementChanged(n);
  }

  @Override
  public final void onShuffleModeEnabledChanged(final boolean b) {
    this.listener.onShuffleModeEnabledChanged(b);
  }

  @Override
  public final void onSurfaceSizeChanged(final int i, final int j) {
    this.listener.onSurfaceSizeChanged(i, j);
  }

  @Override
  public final void onTrackSelectionParametersChanged(final TrackSelectionParams trackSelectionParams) {
    this.listener.onTrackSelectionParametersChanged(trackSelectionParams);
  }

  @Override
  public final void onPlayerErrorChanged(final PlaybackError error) {
    this.listener.onPlayerErrorChanged(error);
  }

  @Override
  public final void onMetadataSnapshotChanged(final MetadataSnapshot pvBinding) {
    this.listener.onMetadataSnapshotChanged(pvBinding);
  }

  /**
   * The incoming player argument is dropped. The delegate gets wrappedPlayer with the same event
   * flags, whichever player object raised them.
   */
  @Override
  public final void onEvents(final Player player, final EventFlags events) {
    this.listener.onEvents(this.wrappedPlayer, events);
  }

  @Override
  public final void onPlayerErrorReported(final PlaybackError error) {
    this.listener.onPlayerErrorReported(error);
  }

  @Override
  public final void onPlayWhenReadyChanged(final int i, final boolean b) {
    this.listener.onPlayWhenReadyChanged(i, b);
  }

  @Override
  public final void onIsPlayingChanged(final boolean b) {
    this.listener.onIsPlayingChanged(b);
  }

  @Override
  public final void onPlaybackParametersChanged(final PlaybackParameters parameters) {
    this.listener.onPlaybackParametersChanged(parameters);
  }

  @Override
  public final void onRepeatModeChanged(final int i) {
    this.listener.onRepeatModeChanged(i);
  }

  @Override
  public final void onSkipSilenceEnabledChanged(final boolean b) {
    this.listener.onSkipSilenceEnabledChanged(b);
  }

  @Override
  public final void onPlaybackSuppressionReasonChanged(final int i) {
    this.listener.onPlaybackSuppressionReasonChanged(i);
  }

  @Override
  public final void onAudioSessionIdChanged(final int i) {
    this.listener.onAudioSessionIdChanged(i);
  }

  @Override
  public final void onSeekForwardIncrementChanged(final long n) {
    this.listener.onSeekForwardIncrementChanged(n);
  }

  /**
   * The reason and both positions are passed in the same order, old before new.
   */
  @Override
  public final void onPositionDiscontinuity(final int i, final PositionInfo positionInfo,
      final PositionInfo positionInfo2) {
    this.listener.onPositionDiscontinuity(i, positionInfo, positionInfo2);
  }

  /**
   * Routed to onIsLoadingChanged rather than a method of the same name, so both loading entry
   * points reach that one delegate method, and it runs twice if a source fires both.
   */
  @Override
  public final void onLoadingChanged(final boolean b) {
    this.listener.onIsLoadingChanged(b);
  }

  @Override
  public final void onDiscontinuityReason(final int i) {
    this.listener.onDiscontinuityReason(i);
  }

  @Override
  public final void onMediaMetadataChanged(final ItemMetadata properties) {
    this.listener.onMediaMetadataChanged(properties);
  }

  @Override
  public final void onPlaylistMetadataChanged(final ItemMetadata properties) {
    this.listener.onPlaylistMetadataChanged(properties);
  }

  @Override
  public final void onMaxSeekToPreviousPositionChanged(final long n) {
    this.listener.onMaxSeekToPreviousPositionChanged(n);
  }

  @Override
  public final void onMetadata(final MetadataEntries metadata) {
    this.listener.onMetadata(metadata);
  }

  @Override
  public final void onTimelineChanged(final Timeline window, final int i) {
    this.listener.onTimelineChanged(window, i);
  }

  @Override
  public final void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
    this.listener.onDeviceInfoChanged(deviceInfo);
  }

  /**
   * Same delegate target as onLoadingChanged above.
   */
  @Override
  public final void onIsLoadingChanged(final boolean b) {
    this.listener.onIsLoadingChanged(b);
  }

  @Override
  public final void onRenderedFirstFrame() {
    this.listener.onRenderedFirstFrame();
  }

  @Override
  public final void onCueListChanged(final List list) {
    this.listener.onCueListChanged(list);
  }

  @Override
  public final void onDeviceVolumeChanged(final int i, final boolean b) {
    this.listener.onDeviceVolumeChanged(i, b);
  }

  @Override
  public final void onPlayerStateChanged(final int i, final boolean b) {
    this.listener.onPlayerStateChanged(i, b);
  }

  @Override
  public final void onVolumeChanged(final float n) {
    this.listener.onVolumeChanged(n);
  }

  @Override
  public final void onMediaItemTransition(final int i, final MediaItem mediaItem) {
    this.listener.onMediaItemTransition(i, mediaItem);
  }
}
