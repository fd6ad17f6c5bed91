/*
 * Takes a snapshot of a Format's PCM encoding and trim values at construction.
 */
package unnamed;

/** The decoded PCM a track plays with: its format and the gapless trim (encoder delay and padding). */
public final class Track {
    public final Format format;
    public final int delay;
    public final int padding;
    public final int pcmEncoding;

    public Track(Format format) {
        this.format = format;
        // A negative delay or padding is clamped to 0, e.g. -1 becomes 0, so the trim is never
        // negative.
        this.delay = Math.max(0, format.encoderDelay);
        this.padding = Math.max(0, format.encoderPadding);
        this.pcmEncoding = format.pcmEncoding;
    }
}
