// Stand-in for Media3's Renderer.WakeupListener: told when a renderer may let the playback loop
// sleep and when it needs it again.
package unnamed;

public interface WakeupListener {
    void onSleep();

    void onWakeup();
}
