// Stand-in for Media3's AudioSink.AudioTrackConfig: how an output AudioTrack was set up, as
// reported to the sink's listener (PlaybackListener2) when a track is created or released.
package unnamed;

public final class TrackFormat {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;
    public final boolean tunneling;
    public final boolean offload;
    public final int bufferSize;

    /** A direct PCM track as the bit-perfect sink opens it: no channel config or buffer size reported. */
    public TrackFormat(int encoding, int sampleRate, boolean offload) {
        this(encoding, sampleRate, 0, false, offload, 0);
    }

    public TrackFormat(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.tunneling = tunneling;
        this.offload = offload;
        this.bufferSize = bufferSize;
    }
}
