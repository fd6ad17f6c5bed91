// Stand-in for Media3's AudioRendererEventListener: what an audio renderer reports about its
// decoder. Every callback is optional.
package unnamed;

public interface RendererEventListener {
    default void onAudioEnabled(DecoderCounters counters) {}

    default void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    default void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {}

    default void onAudioCodecError(Exception error) {}

    default void onAudioDecoderReleased(String decoderName) {}

    default void onAudioDisabled(DecoderCounters counters) {}
}
