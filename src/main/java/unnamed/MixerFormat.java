/*
 * Describes one mixer format by three plain ints and converts it to a platform AudioFormat through
 * the builder. getBitDepth reads only the encoding, and bitDepth forwards to it. Equality and
 * hashing use all three fields, so two instances with the same rate, encoding and mask count as
 * the same format.
 */
package unnamed;

import android.media.AudioFormat;
import java.util.Objects;

/** An audio format as the platform's mixer takes it: sample rate, AudioFormat encoding and channel mask. */
public final class MixerFormat {
    public final int sampleRate;
    public final int encoding;
    public final int channelMask;

    public MixerFormat(int sampleRate, int encoding, int channelMask) {
        this.sampleRate = sampleRate;
        this.encoding = encoding;
        this.channelMask = channelMask;
    }

    /** Bits per sample of the PCM encoding, or null for a compressed or unknown one. */
    /** Same as getBitDepth, under the name the sink calls. */
    public Integer bitDepth() {
        return getBitDepth();
    }

    public Integer getBitDepth() {
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 8;
            case AudioFormat.ENCODING_PCM_16BIT:
                return 16;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return 24;
            case AudioFormat.ENCODING_PCM_32BIT:
            // Float gives the same 32 as 32-bit integer PCM, so a depth of 32 alone does not tell
            // the two apart.
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 32;
            default:
                return null;
        }
    }

    /**
     * The builder gets the fields exactly as stored, so the rate, encoding and mask must already
     * be values the platform accepts.
     */
    public AudioFormat toAudioFormat() {
        return new AudioFormat.Builder().setSampleRate(sampleRate).setEncoding(encoding).setChannelMask(channelMask).build();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MixerFormat)) return false;
        MixerFormat f = (MixerFormat) o;
        return sampleRate == f.sampleRate && encoding == f.encoding && channelMask == f.channelMask;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sampleRate, encoding, channelMask);
    }

    @Override
    public String toString() {
        return "MixerFormat(" + sampleRate + " Hz, encoding " + encoding + ", mask " + channelMask + ")";
    }
}
