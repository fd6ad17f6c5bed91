/*
 * Static helpers for the audio path card: each row is two stacked texts, and a format summary
 * includes only the parts that are known.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio path card's rows: a label with its value under it, and the text of a format line
 * (encoding or MIME type, bit depth and sample rate, joined with " · ").
 */
public final class ColorTokens {
    private ColorTokens() {
    }

    /** One row of the card: the label, then the value. */
    public static void label(String label, String value, Composer composer, int changed) {
        // The group key lets the composer match this row across recompositions; this startGroup
        // must stay paired with the endGroup below.
        composer.startGroup(-1146127634);
        TextLayout.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        TextLayout.text(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        composer.endGroup(false);
    }

    /** label under the name other rows use. */
    public static void showText(String label, String value, Composer composer, int changed) {
        label(label, value, composer, changed);
    }

    /**
     * The known parts of a format: the name (when not empty), the bit depth ("24-bit") and the sample
     * rate ("44.1 kHz"); unknown when none is known.
     */
    public static String joinParts(String name, String unknown, Integer bits, int rate) {
        List<String> parts = new ArrayList<>();
        // A null or empty name is left out rather than shown blank.
        if (name != null && name.length() > 0) {
            parts.add(name);
        }
        if (bits != null) {
            parts.add(bits + "-bit");
        }
        // A rate of 0 or less counts as unknown and adds no part.
        if (rate > 0) {
            parts.add(AudioFormats.formatSampleRate(rate));
        }
        // Example: name "FLAC", 16 bits and rate 0 give "FLAC · 16-bit"; a null name, null bits
        // and rate 0 give unknown.
        return parts.isEmpty() ? unknown : String.join(" \u00B7 ", parts);
    }

    /** joinParts with the sample rate given first and possibly null. */
    public static String format(String name, String unknown, Integer rate, Integer bits) {
        // A null rate becomes 0, which joinParts then leaves out.
        return joinParts(name, unknown, bits, rate != null ? rate.intValue() : 0);
    }
}
