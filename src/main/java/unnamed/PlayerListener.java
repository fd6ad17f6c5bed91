/*
 * Passes events from the main player to a CrossfadeController, mostly by cancelling any running
 * crossfade with a reason tag and a boolean flag; on a loading change it reschedules the duration
 * job instead. Several handlers read controller state first. suppressSwitch mutes some transitions
 * and discontinuities, and isPlaylistStale() blocks cancels on repeat, shuffle and timeline
 * changes. incomingPlayer, incomingStarted, mainStarted and pendingPair decide the flag or whether
 * the crossfade is kept. Media item transitions and some discontinuities also clear pendingIndex
 * and pendingRange.
 */
package unnamed;

public final class PlayerListener implements PlaybackListener {
    public final CrossfadeController player;

    public PlayerListener(CrossfadeController crossfadePlayer) {
        this.player = crossfadePlayer;
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int hasFocus) {
        // Any nonzero value cancels, and 0 leaves the crossfade running.
        if (hasFocus != 0) {
            this.player.cancelCrossfade("audio_focus_suppressed", false);
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        // Runs on every loading change, whether the value is true or false.
        this.player.rescheduleDurationJob();
    }

    @Override
    public void onMediaItemTransition(int reason, MediaItem mediaItem) {
        boolean suppress = this.player.suppressSwitch;
        // Ignored only when suppressSwitch is set and reason is 2; for example, suppressSwitch
        // with reason 1 still cancels and clears the pending fields.
        if (!suppress || reason != 2) {
            // The flag is true when an incoming player exists or reason is 3.
            this.player.cancelCrossfade("media_item_changed", this.player.incomingPlayer != null || reason == 3);
            CrossfadeController crossfadePlayer = this.player;
            crossfadePlayer.pendingIndex = null;
            crossfadePlayer.pendingRange = null;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(int reason, boolean active) {
        if (!active) {
            this.player.cancelCrossfade("main_paused", false);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Only states 1 and 4 cancel; the flag follows whether an incoming player exists.
        if (playbackState == 1 || playbackState == 4) {
            this.player.cancelCrossfade("main_idle_or_ended", this.player.incomingPlayer != null);
        }
    }

    @Override
    public void onPlayerError(PlaybackError error) {
        error.getClass();
        this.player.cancelCrossfade("main_error", false);
    }

    @Override
    public void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        boolean shouldPreserve;
        oldPosition.getClass();
        newPosition.getClass();
        // Returns early only for reason 1 while suppressSwitch is set, so the reason-1 clearing
        // below runs only when suppressSwitch is false.
        if (this.player.suppressSwitch && reason == 1) {
            return;
        }
        MediaIdPair pending = this.player.pendingPair;
        TrackKey track = pending != null ? (TrackKey) pending.second : null;
        CrossfadeController crossfadePlayer = this.player;
        shouldPreserve = false;
        // The crossfade is kept only when both players have started, reason is 2, a pending track
        // exists, the old and new window uids both equal its uid, and the playlist is stale.
        if (crossfadePlayer.incomingStarted && crossfadePlayer.mainStarted && reason == 2 && track != null) {
            Object uid = track.uid;
            boolean matchesOld = ObjectsKt.areEqual(oldPosition.windowUid, uid);
            if (matchesOld && ObjectsKt.areEqual(newPosition.windowUid, uid) && this.player.isPlaylistStale()) {
                shouldPreserve = true;
            }
        }
        // Reset on every discontinuity that gets past the early return, whether the crossfade is
        // kept or not.
        this.player.incomingStarted = false;
        if (!shouldPreserve) {
            CrossfadeController crossfadePlayer2 = this.player;
            boolean z = false;
            // The flag is true when an incoming player exists or, failing that, when reason is 4.
            if (crossfadePlayer2.incomingPlayer != null) {
                z = true;
            } else if (reason == 4) {
                z = true;
            }
            crossfadePlayer2.cancelCrossfade("position_discontinuity", z);
            if (reason == 1) {
                CrossfadeController crossfadePlayer3 = this.player;
                crossfadePlayer3.pendingIndex = null;
                crossfadePlayer3.pendingRange = null;
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        if (!this.player.isPlaylistStale()) {
            this.player.cancelCrossfade("repeat_changed", true);
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        if (!this.player.isPlaylistStale()) {
            this.player.cancelCrossfade("shuffle_changed", true);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        timeline.getClass();
        if (reason == 0 && !this.player.isPlaylistStale()) {
            this.player.cancelCrossfade("playlist_changed", true);
        }
    }
}
