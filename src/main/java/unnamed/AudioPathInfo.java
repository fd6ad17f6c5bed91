/*
 * Immutable holder for one file path shown on the audio path screen.
 */
package unnamed;

/** The audio path screen's note for a file no decoder could open: the file's path. */
public final class AudioPathInfo {
    public final String path;

    public AudioPathInfo(String path) {
        this.path = path;
    }
}
