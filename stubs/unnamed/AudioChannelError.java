// Stand-in for Media3's audio sink failure about the channel layout: the output does not take the
// stream's channel count or mask.
package unnamed;

public class AudioChannelError extends AudioError {
    public AudioChannelError(String message) {
        super(message);
    }
}
