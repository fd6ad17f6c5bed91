/*
 * Immutable holder for one label string, set at construction.
 */
package unnamed;

/** Texts the audio path card puts on a track's PCM line: the label shown for float samples. */
public final class TrackLabels {
    public final String floatLabel;

    public TrackLabels(String floatLabel) {
        this.floatLabel = floatLabel;
    }
}
