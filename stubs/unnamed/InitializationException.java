// Stand-in for Media3's AudioSink.InitializationException: the audio output could not be set up.
package unnamed;

public final class InitializationException extends Exception {
    public final int audioTrackState;
    public final boolean isRecoverable;
    public final Format format;

    public InitializationException(int audioTrackState, int sampleRate, int channelConfig, int bufferSize,
            Format format, boolean isRecoverable, Exception cause) {
        super("AudioTrack init failed " + audioTrackState + " Config(" + sampleRate + ", " + channelConfig + ", " + bufferSize + ")", cause);
        this.audioTrackState = audioTrackState;
        this.isRecoverable = isRecoverable;
        this.format = format;
    }
}
