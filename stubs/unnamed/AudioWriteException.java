// Stand-in for Media3's AudioOutput write failure: AudioTrack.write returned an error code.
package unnamed;

public final class AudioWriteException extends Exception {
    public final int errorCode;

    public AudioWriteException(int errorCode) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
