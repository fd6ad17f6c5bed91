// Stand-in for Media3's audio sink failures (AudioSink.InitializationException and the like): the
// audio output could not be set up or fed.
package unnamed;

public class AudioError extends Exception {
    public AudioError(String message) {
        super(message);
    }
}
