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

    public TrackFormat(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.tunneling = tunneling;
        this.offload = offload;
        this.bufferSize = bufferSize;
    }
}
