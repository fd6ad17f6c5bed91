// Stand-in for Media3's AudioOutput as the bit-perfect sink holds it: the open track (track), the
// track whose routing tells the device (route, the same track), and play/volume on it.
package unnamed;

public final class LifecycleOwner {
    public final Object track;
    public final Object route;

    public LifecycleOwner(TrackHandle track) {
        this.track = track;
        this.route = track;
    }

    public void start() {
        ((TrackHandle) track).play();
    }

    public void setVolume(float volume) {
        ((TrackHandle) track).setVolume(volume);
    }

    /** The PCM format the track was opened with. */
    public MixerFormat getConfig() {
        TrackConfig config = ((TrackHandle) track).config;
        return new MixerFormat(config.sampleRate, config.encoding, config.channelMask);
    }
}
