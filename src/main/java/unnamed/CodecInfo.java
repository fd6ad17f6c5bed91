/*
 * An immutable description of a Bluetooth codec setting, with value equality over every field and
 * a static lookup from numeric codec type to a display name. The LE Audio flag picks which
 * numbering nameOf uses, so the same number can name different codecs: type 0 is LC3 under LE
 * Audio but SBC otherwise.
 */
package unnamed;

import java.util.Objects;

/**
 * The codec a Bluetooth audio link runs: the BluetoothCodecConfig codec type and its name, sample
 * rate (BluetoothCodecConfig constant), bits per sample, channel mode and the codec-specific
 * value (LDAC quality), and whether it came from an LE Audio group.
 */
public final class CodecInfo {
    public final int codecType;
    public final String name;
    public final int sampleRate;
    public final int bitsPerSample;
    public final int channelMode;
    /**
     * Takes part in equals like every other field, so two configs that differ only here are
     * unequal.
     */
    public final long codecSpecific1;
    public final boolean leAudio;

    public CodecInfo(int codecType, String name, int sampleRate, int bitsPerSample, int channelMode, long codecSpecific1, boolean leAudio) {
        this.codecType = codecType;
        this.name = name;
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.channelMode = channelMode;
        this.codecSpecific1 = codecSpecific1;
        this.leAudio = leAudio;
    }

    /** The codec's name for a BluetoothCodecConfig (A2DP) or BluetoothLeAudioCodecConfig type. */
    public static String nameOf(int codecType, boolean leAudio) {
        // LE Audio numbering: only type 0 has its own name, and every other type falls back to the
        // generic label.
        if (leAudio) {
            switch (codecType) {
                case 0:
                    return "LC3";
                default:
                    return "LE Audio";
            }
        }
        // A2DP numbering runs from 0 to 6; any other number, negatives included, gives "Unknown".
        switch (codecType) {
            case 0:
                return "SBC";
            case 1:
                return "AAC";
            case 2:
                return "aptX";
            case 3:
                return "aptX HD";
            case 4:
                return "LDAC";
            case 5:
                return "LC3";
            case 6:
                return "Opus";
            default:
                return "Unknown";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CodecInfo)) return false;
        CodecInfo c = (CodecInfo) o;
        // name is compared with Objects.equals, so two null names count as equal.
        return codecType == c.codecType && Objects.equals(name, c.name) && sampleRate == c.sampleRate
                && bitsPerSample == c.bitsPerSample && channelMode == c.channelMode
                && codecSpecific1 == c.codecSpecific1 && leAudio == c.leAudio;
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, so equal instances always get equal hashes.
        return Objects.hash(codecType, name, sampleRate, bitsPerSample, channelMode, codecSpecific1, leAudio);
    }

    @Override
    public String toString() {
        // Prints only name, rate and bits, so unequal instances can print alike.
        return "CodecInfo(" + name + ", rate=" + sampleRate + ", bits=" + bitsPerSample + ")";
    }
}
