// Stand-in for Media3's AudioSink.WriteException: writing to the audio output failed.
package unnamed;

public final class AudioSinkException extends Exception {
    public final int errorCode;
    public final boolean isRecoverable;
    public final Format format;

    public AudioSinkException(int errorCode, Format format, boolean isRecoverable) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
        this.isRecoverable = isRecoverable;
        this.format = format;
    }
}
