// Stand-in for Media3's AudioOffloadListener: told when the sink's output moves into or out of
// offloaded playback.
package unnamed;

public interface SinkCallback {
    void onOffloadedPlayback(boolean offloaded);
}
