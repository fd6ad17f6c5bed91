/*
 * Forwards play and pause changes of the owner's content player to that player's position tracker,
 * together with the player's current speed.
 */
package unnamed;

/**
 * Follows the content player a PlayerEventHandler tracks alongside its own: each change of its
 * playing state closes the listened stretch at the speed it ran with.
 */
public final class ContentPlayerListener implements PlaybackListener {
    public final PlayerEventHandler owner;

    public ContentPlayerListener(PlayerEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        PlayPositionTracker tracker = owner.contentPositionTracker;
        Player player = owner.contentPlayer;
        // The change is dropped when either the tracker or the player is null.
        if (tracker != null && player != null) {
            // Speed is read from the player's playback parameters at the moment of the change.
            tracker.getPosition(player.getPlaybackParameters().speed, isPlaying);
        }
    }
}
