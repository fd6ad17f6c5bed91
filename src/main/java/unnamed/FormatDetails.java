/*
 * Holds three values and has no behaviour. The boxed Integers let an unknown encoding or rate be
 * null instead of a sentinel, and since equals is not overridden, instances compare by identity.
 */
package unnamed;

/**
 * The PCM side of a track as the audio path card shows it: the PCM encoding (Media3's C.ENCODING_*
 * value, null when unknown), the sample rate in Hz (null when unknown) and whether samples are float.
 */
public final class FormatDetails {
    public final Integer encoding;
    public final Integer sampleRate;
    public final boolean isFloat;

    public FormatDetails(Integer encoding, Integer sampleRate, boolean isFloat) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.isFloat = isFloat;
    }
}
