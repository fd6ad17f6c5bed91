/*
 * One-method callback that receives an output volume level.
 */
package unnamed;

/** Takes a volume level (0..1) for the main player's output. */
public interface VolumeSink {
    void setVolume(float volume);
}
