// Stand-in for Media3's AudioProcessor.UnhandledAudioFormatException.
package unnamed;

public final class UnhandledFormatException extends Exception {
    public final StreamFormat format;

    public UnhandledFormatException(StreamFormat format) {
        super("Unhandled input format: " + format.sampleRate + " Hz, " + format.channelCount + " channels, encoding " + format.encoding);
        this.format = format;
    }
}
