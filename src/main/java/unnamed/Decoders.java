/*
 * Converts a decoded track's sample format into a MixerFormat and looks it up among the mixer
 * attributes a device supports. formatOf accepts a MediaFormatInfo, a Track or a bare Format, and
 * funnels each into one mapping from PCM encoding and channel count. findMatch compares that
 * result by MixerFormat.equals against each supported entry. supports is the yes/no form that
 * callers use to decide whether samples can reach the mixer unchanged. The file also holds a
 * standalone piecewise-linear table lookup, interpolate.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioMixerAttributes;
import java.util.List;

/** Maps decoded track formats to mixer formats and finds them among what a device offers. */
public final class Decoders {
    private Decoders() {}

    /**
     * The mixer format of a track's samples (a source such as FLAC carries its PCM encoding too, as
     * the decoder's output does), or null when the encoding, rate or channels are unknown.
     */
    public static MixerFormat formatOf(Object track) {
        if (track instanceof MediaFormatInfo) {
            MediaFormatInfo info = (MediaFormatInfo) track;
            return formatOf(info.sampleRate, info.encoding, info.channelCount);
        }
        // A Track contributes its format field; any other object type yields null and therefore no
        // mixer format.
        Format format = track instanceof Track ? ((Track) track).format : track instanceof Format ? (Format) track : null;
        if (format == null) return null;
        return formatOf(format.sampleRate, format.pcmEncoding, format.channelCount);
    }

    /**
     * Unmapped encodings return null before the channel mask is computed. A zero mask or a
     * non-positive rate also returns null, so callers never get a half-known format.
     */
    private static MixerFormat formatOf(int sampleRate, int pcmEncoding, int channelCount) {
        int encoding;
        switch (pcmEncoding) {
            case 2:
                encoding = AudioFormat.ENCODING_PCM_16BIT;
                break;
            case 3:
                encoding = AudioFormat.ENCODING_PCM_8BIT;
                break;
            case 4:
                encoding = AudioFormat.ENCODING_PCM_FLOAT;
                break;
            case 21:
                encoding = AudioFormat.ENCODING_PCM_24BIT_PACKED;
                break;
            case 22:
                encoding = AudioFormat.ENCODING_PCM_32BIT;
                break;
            default:
                return null;
        }
        int mask = channelMask(channelCount);
        if (mask == 0 || sampleRate <= 0) return null;
        return new MixerFormat(sampleRate, encoding, mask);
    }

    /** The output channel mask for a channel count, 0 when there is none. */
    public static int channelMask(int channels) {
        switch (channels) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            default:
                return 0;
        }
    }

    /** The first supported mixer attributes in exactly this format, or null. */
    public static Object findMatch(List<?> supported, MixerFormat format) {
        if (supported == null || format == null) return null;
        // Entries may be MixerFormat values already or platform AudioMixerAttributes, whose
        // AudioFormat is rebuilt into a MixerFormat for comparison. Any other entry type leaves
        // candidate null, which never equals a real format.
        for (Object entry : supported) {
            MixerFormat candidate = null;
            if (entry instanceof MixerFormat) {
                candidate = (MixerFormat) entry;
            } else if (entry instanceof AudioMixerAttributes) {
                AudioFormat f = ((AudioMixerAttributes) entry).getFormat();
                candidate = new MixerFormat(f.getSampleRate(), f.getEncoding(), f.getChannelMask());
            }
            // The original entry is returned, not the rebuilt MixerFormat, so the caller can hand
            // the platform its own attributes object back.
            if (format.equals(candidate)) return entry;
        }
        return null;
    }

    /**
     * Delegates unchanged to findMatch.
     */
    public static Object findMatching(List<?> supported, MixerFormat format) {
        return findMatch(supported, format);
    }

    /** True when the track decodes to exactly this format, so samples reach the mixer unchanged. */
    public static boolean supports(MixerFormat format, Track track) {
        // Null on either side gives false. So does a track whose format cannot be mapped, because
        // formatOf then returns null.
        return format != null && track != null && format.equals(formatOf(track));
    }

    /**
     * FontScaleConverter's table lookup (compose): the target value for the source value, linear
     * between the table's points, from 0 below the first one and proportional beyond the last one.
     */
    public static float interpolate(float sourceValue, float[] sourceValues, float[] targetValues) {
        float abs = Math.abs(sourceValue);
        float sign = Math.signum(sourceValue);
        // Requires sourceValues sorted ascending. Only the magnitude is searched, and the sign is
        // reapplied at the end.
        int index = java.util.Arrays.binarySearch(sourceValues, abs);
        if (index >= 0) return sign * targetValues[index];
        // Turns binarySearch's negative result into the index of the table point just below abs.
        // For sourceValues {10, 20} and abs 15, binarySearch returns -2, and lower becomes 0.
        int lower = -(index + 1) - 1;
        float startSp;
        float endSp;
        float startDp;
        float endDp;
        // Past the last point the result scales proportionally. With sourceValues {10, 20},
        // targetValues {20, 30} and input 40, it returns 40 * 30 / 20 = 60. sourceValue keeps its
        // own sign here.
        if (lower >= sourceValues.length - 1) {
            float lastSp = sourceValues[sourceValues.length - 1];
            if (lastSp == 0f) return 0f;
            return sourceValue * (targetValues[targetValues.length - 1] / lastSp);
        } else if (lower == -1) {
            startSp = 0f;
            startDp = 0f;
            endSp = sourceValues[0];
            endDp = targetValues[0];
        } else {
            startSp = sourceValues[lower];
            endSp = sourceValues[lower + 1];
            startDp = targetValues[lower];
            endDp = targetValues[lower + 1];
        }
        // Between points the result is linear. Input 15 gives fraction 0.5 and result 25, and
        // input -15 gives -25.
        float fraction = (abs - startSp) / (endSp - startSp);
        return sign * Math.max(0f, startDp + (endDp - startDp) * fraction);
    }
}
