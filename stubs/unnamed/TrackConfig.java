// Stand-in for Media3's AudioOutputConfig: how an output AudioTrack is opened.
package unnamed;

public final class TrackConfig {
    public final int encoding;
    public final int sampleRate;
    public final int channelMask;
    public final int bufferSize;
    public final int sessionId;
    public final AudioAttributes attributes;

    public TrackConfig(TrackConfigBuilder builder) {
        this.encoding = builder.encoding;
        this.sampleRate = builder.sampleRate;
        this.channelMask = builder.channelMask;
        this.bufferSize = builder.bufferSize;
        this.sessionId = builder.sessionId;
        this.attributes = builder.attributes;
    }
}
