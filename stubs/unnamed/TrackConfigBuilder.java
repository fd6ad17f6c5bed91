// Stand-in for Media3's AudioOutputConfig.Builder: the PCM format, buffer size, session and
// attributes an output AudioTrack is opened with.
package unnamed;

public final class TrackConfigBuilder {
    public int encoding;
    public int sampleRate;
    public int channelMask;
    public int bufferSize;
    public int sessionId;
    public AudioAttributes attributes = AudioAttributes.DEFAULT;
}
