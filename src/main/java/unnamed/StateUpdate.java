/*
 * Computes a new PlaybackSnapshot from the current one for AudioFormats.updateState, building the
 * format info from the held tracks on every call.
 */
package unnamed;

/**
 * Update for AudioFormats.updateState: puts the source format (what the decoder read, or the PCM
 * itself when nothing was decoded), the decoder tag and the PCM the sink plays into the audio path
 * state, keeping its other fields. It has no side effects, so it may run more than once.
 */
public final class StateUpdate implements ValueSink {
    public final Track source;
    public final String decoder;
    public final Track pcm;

    public StateUpdate(Track source, String decoder, Track pcm) {
        this.source = source;
        this.decoder = decoder;
        this.pcm = pcm;
    }

    @Override
    public final Object accept(Object value) {
        PlaybackSnapshot current = (PlaybackSnapshot) value;
        FormatInfo played = AudioFormats.buildFormat(pcm.format);
        // With no source track the played format stands for both, so the snapshot shows the PCM as
        // its own source.
        FormatInfo from = source != null ? AudioFormats.buildFormat(source.format) : played;
        // Mask 120 keeps volume, bit-perfect status, route and title.
        return PlaybackSnapshot.copy(current, from, played, decoder, null, null, null, null, 120);
    }
}
