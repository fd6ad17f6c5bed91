// Stand-in for the capture of Media3's playback-resumption callback (MediaSessionImpl's
// handleMediaControllerPlayRequest): the session whose player the resumed items go to.
package unnamed;

public final class CommandHolder {
    public final Object state;

    public CommandHolder(MediaSession session) {
        this.state = session;
    }
}
