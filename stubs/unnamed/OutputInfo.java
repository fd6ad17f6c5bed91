// Stand-in for Media3's AudioSink output description: the attributes and session the sink's
// output currently plays with.
package unnamed;

public final class OutputInfo {
    public final AudioAttributes audioAttributes;
    public final int audioSessionId;

    public OutputInfo(AudioAttributes audioAttributes, int audioSessionId) {
        this.audioAttributes = audioAttributes;
        this.audioSessionId = audioSessionId;
    }
}
