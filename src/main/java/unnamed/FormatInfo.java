/*
 * An immutable value compared field by field. Two instances with the same codec, rate, bit depth
 * and float flag are equal and hash alike, so equals can tell whether a format changed. Unlike
 * sampleRate, where 0 means unknown, bitDepth is boxed and may be null.
 */
package unnamed;

import java.util.Objects;

/** What the audio path shows of a format: codec name, sample rate (0 unknown), bit depth and whether samples are float. */
public final class FormatInfo {
    public final String codec;
    public final int sampleRate;
    public final Integer bitDepth;
    public final boolean isFloat;

    public FormatInfo(String codec, int sampleRate, Integer bitDepth, boolean isFloat) {
        this.codec = codec;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
        this.isFloat = isFloat;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, and because the class is final, no subclass can break
        // symmetry.
        if (!(o instanceof FormatInfo)) return false;
        FormatInfo other = (FormatInfo) o;
        return Objects.equals(codec, other.codec) && sampleRate == other.sampleRate
                && Objects.equals(bitDepth, other.bitDepth) && isFloat == other.isFloat;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(codec, sampleRate, bitDepth, isFloat);
    }
}
