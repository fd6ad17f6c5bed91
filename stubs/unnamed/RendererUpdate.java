// An event a MediaCodecAdapter in its event-dispatcher role hands to its listener on the
// listener's handler.
package unnamed;

public interface RendererUpdate {
    void applyTo(Object listener);
}
