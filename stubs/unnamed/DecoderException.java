// Stand-in for Media3's DecoderException: a decoder failed to decode or to start.
package unnamed;

public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
