/*
 * Follows one player's position with a PlayPositionTracker and sends at most one report per media
 * item to analyticsSink. A report is sent when playback reaches state 4, or when a position
 * discontinuity moves to another item or has reason 0. reportedEnd is the shared once-only flag:
 * reportPosition sets it, and an item change, or a reason-1 discontinuity after a report, clears
 * it and resets the tracker with the player's current speed and playing state. onPlayerError and
 * onIsPlayingChanged only call getCurrentPosition.
 */
package unnamed;

public final class PlayerEventHandler implements PlaybackListener {

  public final Player player;
  public final AudioRouteTask isPlayingSupplier;
  public final AudioRouteTask isAdPlayingSupplier;
  public final ComposeLambdaDispatcher analyticsSink;
  public final Computation clock;
  public final PlayPositionTracker positionTracker;
  public final Computation timeSupplier;
  public final ContentPlayerListener playerListener;
  /**
   * Last positive duration read from the player. On an item change it is replaced by the new
   * item's metadata durationMs, or 0.
   */
  public long durationUs;
  public boolean reportedEnd;
  public Player contentPlayer;
  public PendingSeek pendingSeek;
  public PlayPositionTracker contentPositionTracker;

  public PlayerEventHandler(
      final Player player,
      final AudioRouteTask isPlayingSupplier,
      final AudioRouteTask isAdPlayingSupplier,
      final ComposeLambdaDispatcher analyticsSink,
      final Computation ignorePlaybackProgress) {
    final ClockSource clockSource = new ClockSource((byte) 18);
    this.player = player;
    this.isPlayingSupplier = isPlayingSupplier;
    this.isAdPlayingSupplier = isAdPlayingSupplier;
    this.analyticsSink = analyticsSink;
    this.clock = clockSource;
    this.timeSupplier = ignorePlaybackProgress;
    // The tracker is reset with the player's speed and playing state as they are at construction.
    this.positionTracker = new PlayPositionTracker(this.clock);
    final boolean v = player.isPlaying();
    this.positionTracker.reset(player.getPlaybackParameters().speed, v);
    this.playerListener = new ContentPlayerListener(this);
  }

  @Override
  public final void onPlayerError(final PlaybackError error) {
    this.getCurrentPosition();
  }

  @Override
  public final void onPlaybackStateChanged(final int playbackState) {
    this.getCurrentPosition();
    final Player theEngine = this.player;
    final long duration = theEngine.getDuration();
    // getDuration is cached only when positive, so a later zero or negative duration keeps the
    // previous value for reportPosition.
    if (duration > 0L) {
      this.durationUs = theEngine.getDuration();
    }
    if (playbackState == 4 && !this.reportedEnd) {
      this.reportPosition();
      this.reportedEnd = true;
    }
  }

  @Override
  public final void onIsPlayingChanged(final boolean isPlaying) {
    this.getCurrentPosition();
  }

  /**
   * Sends the item, the position and a group index (0 when classifyPosition returns 0, else 2),
   * unless a report was already made or either supplier returns true. reportedEnd is set
   * afterwards in every case, so a skipped report is not retried for this item.
   */
  public final void reportPosition() {
    final long position = this.getCurrentPosition();
    if (!this.reportedEnd
        && !(Boolean) this.isAdPlayingSupplier.compute()
        && !(Boolean) this.timeSupplier.compute()) {
      final Player player = this.player;
      final MediaItem item = player.getCurrentMediaItem();
      if (item != null) {
        final Long currentPosition = position;
        final long duration = player.getDuration();
        Long duration2 = duration;
        // A non-positive player duration falls back to the cached durationUs: getDuration of -1
        // with durationUs of 30000 classifies against 30000.
        if (duration <= 0L) {
          duration2 = null;
        }
        final long n =
            (duration2 != null) ? duration2.longValue() : this.durationUs;
        int groupIndex;
        if (PlayPositionTracker.classifyPosition(position, n) == 0) {
          groupIndex = 0;
        } else {
          groupIndex = 2;
        }
        this.analyticsSink.invoke(item, currentPosition, groupIndex);
      }
    }
    this.reportedEnd = true;
  }

  @Override
  public final void onPositionDiscontinuity(
      final int reason, final PositionInfo oldPosition, final PositionInfo newPosition) {
    final MediaItem item = oldPosition.mediaItem;
    final MediaItem item2 = newPosition.mediaItem;
    final long currentPosition = this.getCurrentPosition();
    // An item change is any difference in window uid, item index or media id. Reason 0 takes this
    // path even when all three match.
    if (!ObjectUtils.areEqual(oldPosition.windowUid, newPosition.windowUid)
        || oldPosition.mediaItemIndex != newPosition.mediaItemIndex
        || !ObjectUtils.areEqual((item != null) ? item.mediaId : null, (item2 != null) ? item2.mediaId : null)
        || reason == 0) {
      long duration = this.durationUs;
      if (item != null) {
        final ItemMetadata d = item.mediaMetadata;
        if (d != null) {
          final Long h = d.durationMs;
          if (h != null && h > 0L) {
            duration = h;
          }
        }
      }
      final boolean v = (Boolean) this.isPlayingSupplier.compute();
      final boolean playbackActive = (Boolean) this.isAdPlayingSupplier.compute();
      final int n2 = oldPosition.mediaItemIndex;
      final MediaItem c = oldPosition.mediaItem;
      final int b2 = newPosition.mediaItemIndex;
      Integer l = null;
      if (!playbackActive && c != null) {
        boolean sameItem = false;
        if (n2 == b2) {
          final String a = (c != null) ? c.mediaId : null;
          final MediaItem item3 = newPosition.mediaItem;
          final String a2 = (item3 != null) ? item3.mediaId : null;
          sameItem = ObjectUtils.areEqual(a, a2) && reason != 0;
        }
        // A discontinuity that keeps the same index and media id gives no report unless the reason
        // is 0. Otherwise a classification is made only for reason 0 or 1, or when
        // isPlayingSupplier returns true.
        if (!sameItem && (reason == 0 || reason == 1 || v)) {
          long duration2 = duration;
          final ItemMetadata d2 = c.mediaMetadata;
          if (d2 != null) {
            final Long h2 = d2.durationMs;
            if (h2 != null && h2 > 0L) {
              duration2 = h2;
            }
          }
          final int index = PlayPositionTracker.classifyPosition(currentPosition, duration2);
          // Classification 1 is reported as 2, except for a reason-1 jump to the very next index
          // while isPlayingSupplier is false: old index 3 to new index 4 keeps 1, while 3 to 5
          // becomes 2.
          if (index == 1 && !(reason == 1 && !v && b2 == n2 + 1)) {
            l = 2;
          } else {
            l = index;
          }
        }
      }
      if (!this.reportedEnd && l != null && item != null) {
        // While a content player is attached the report is kept for later.
        if ((Boolean) this.isPlayingSupplier.compute() && this.contentPlayer != null) {
          this.pendingSeek = new PendingSeek(item, currentPosition, duration);
        } else {
          this.analyticsSink.invoke(item, currentPosition, l);
        }
      }
      final Player theEngine = this.player;
      final boolean bum = theEngine.isPlaying();
      final float architectureBrand = theEngine.getPlaybackParameters().speed;
      this.positionTracker.reset(architectureBrand, bum);
      long n8 = 0L;
      if (item2 != null) {
        final ItemMetadata d3 = item2.mediaMetadata;
        if (d3 != null) {
          final Long h3 = d3.durationMs;
          if (h3 != null) {
            n8 = h3;
          }
        }
      }
      // The new item's metadata duration, or 0 if it is absent, becomes the cached duration.
      // reportedEnd is cleared so the new item can be reported once.
      this.durationUs = n8;
      this.reportedEnd = false;
      return;
    }
    // Within the same item, a reason-1 discontinuity after the end was reported re-arms reporting
    // and restarts the tracker.
    if (this.reportedEnd && reason == 1) {
      this.reportedEnd = false;
      final Player engine = this.player;
      final boolean y = engine.isPlaying();
      final float a3 = engine.getPlaybackParameters().speed;
      this.positionTracker.reset(a3, y);
    }
  }

  public final long getCurrentPosition() {
    final Player engine = this.player;
    final boolean y = engine.isPlaying();
    final float a = engine.getPlaybackParameters().speed;
    return this.positionTracker.getPosition(a, y);
  }

  /**
   * Returns the content tracker's position only when both contentPlayer and contentPositionTracker
   * are set, and 0 otherwise.
   */
  public final long getContentPosition() {
    final Player contentPlayer = this.contentPlayer;
    if (contentPlayer != null) {
      final PlayPositionTracker tracker = this.contentPositionTracker;
      Long o;
      if (tracker != null) {
        final boolean y = contentPlayer.isPlaying();
        o = tracker.getPosition(contentPlayer.getPlaybackParameters().speed, y);
      } else {
        o = null;
      }
      if (o != null) {
        return o;
      }
    }
    return 0L;
  }
}
