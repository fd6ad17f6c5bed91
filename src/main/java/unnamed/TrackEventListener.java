/*
 * Turns an underrun into a buffer report for the sink's listener.
 */
package unnamed;

/** Hears the bit-perfect sink's direct track and passes underruns on to the sink's listener. */
public final class TrackEventListener {
    public final BitPerfectAudioSink sink;

    public TrackEventListener(BitPerfectAudioSink sink) {
        this.sink = sink;
    }

    public final void onUnderrun(long sinceLastWriteMs) {
        PlaybackListener2 listener = sink.listener;
        TrackHandle track = sink.audioTrackWrapper != null ? (TrackHandle) sink.audioTrackWrapper.track : null;
        // Both the listener and a live track are needed; without either one the event is dropped.
        if (listener == null || track == null) return;
        // With 35280 bytes, 4-byte frames and 44100 Hz there are 8820 frames; multiplying by
        // 1_000_000L in long arithmetic gives 200000 µs.
        long bufferUs = track.config.bufferSize / Math.max(1, track.frameSize) * 1_000_000L / track.config.sampleRate;
        listener.onBufferUpdate(track.config.bufferSize, bufferUs, sinceLastWriteMs);
    }
}
