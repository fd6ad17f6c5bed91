// Stand-in for Media3's PlayerWrapper as the session's play handling (Util.handlePlayButtonAction)
// uses it. The first commit names its calls differently: stop() is Media3's prepare() and release()
// is seekToDefaultPosition(); supports(command) is isCommandAvailable (the stand-in player offers
// every command).
package unnamed;

public final class CommandQueue {
    public static final int COMMAND_PLAY_PAUSE = 1;
    public static final int COMMAND_PREPARE = 2;
    public static final int COMMAND_SEEK_TO_DEFAULT_POSITION = 4;

    public final Player player;

    public CommandQueue(Player player) {
        this.player = player;
    }

    public int state() {
        return player.getPlaybackState();
    }

    public boolean supports(int command) {
        return CommandSetBuilder.DEFAULTS.contains(command);
    }

    /** Media3's prepare(). */
    public void stop() {
        player.prepare();
    }

    /** Media3's seekToDefaultPosition(): the current item from its start. */
    public void release() {
        player.seekTo(player.getCurrentMediaItemIndex(), Player.TIME_UNSET);
    }

    public void play() {
        player.play();
    }

    /** Media3's MediaUtils.setMediaItemsWithStartIndexAndPosition. */
    public void setItems(MediaSession.MediaItemsWithStartPosition items) {
        if (items.startIndex == -1) {
            player.setMediaItems(items.mediaItems);
        } else {
            player.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs);
        }
    }
}
