// Stand-in for Media3's MediaClock: a renderer that tells the playback position (an audio renderer
// does, from its sink) and takes the playback speed.
package unnamed;

public interface MediaClock {
    long getPositionUs();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters parameters);

    /** True once after the clock's position jumped (e.g. silence skipped). */
    boolean consumeDiscontinuity();
}
