/*
 * Immutable triple set once in the constructor; the values are stored as given, with no validation
 * or conversion.
 */
package unnamed;

/** The decoder output format as the bit-perfect check reads it: rate, PCM encoding and channels. */
public final class MediaFormatInfo {
    public final int sampleRate;
    public final int encoding;
    public final int channelCount;

    public MediaFormatInfo(int sampleRate, int encoding, int channelCount) {
        this.sampleRate = sampleRate;
        this.encoding = encoding;
        this.channelCount = channelCount;
    }
}
