/*
 * Holds the audio path state as one immutable value; changing it means building a new snapshot
 * through copy. Equality and hashing cover all seven fields. The short constructor fills volume
 * with VolumeSettings.DEFAULT and leaves the other unset fields null.
 */
package unnamed;

import java.util.Objects;

/**
 * Process-wide audio path state: source and output formats, the decoder tag, the sink's volume
 * settings, bit-perfect status, route and title. Field i goes with mask bit i; a set bit means
 * "keep" (copy) or "default" (constructor).
 */
public final class PlaybackSnapshot {
    public final FormatInfo format;
    public final FormatInfo outputFormat;
    public final String decoder;
    public final VolumeSettings volume;
    public final BitPerfectStatus bitPerfect;
    public final AudioOutputInfo route;
    public final String title;

    public PlaybackSnapshot(FormatInfo format, FormatInfo outputFormat, String decoder, VolumeSettings volume,
                            BitPerfectStatus bitPerfect, AudioOutputInfo route, String title) {
        this.format = format;
        this.outputFormat = outputFormat;
        this.decoder = decoder;
        this.volume = volume;
        this.bitPerfect = bitPerfect;
        this.route = route;
        this.title = title;
    }

    /** Only format (bit 0) and title (bit 6) are given; a set bit leaves that field at its default. */
    public PlaybackSnapshot(FormatInfo format, String title, int mask) {
        // For example, mask 65 sets bits 0 and 6, so both format and title become null whatever
        // was passed.
        this((mask & 1) != 0 ? null : format, null, null, VolumeSettings.DEFAULT, null, null, (mask & 64) != 0 ? null : title);
    }

    public static PlaybackSnapshot copy(PlaybackSnapshot s, FormatInfo format, FormatInfo outputFormat, String decoder,
                                        VolumeSettings volume, BitPerfectStatus bitPerfect, AudioOutputInfo route,
                                        String title, int mask) {
        // For example, mask 64 keeps s's title and takes the other six fields from the arguments,
        // while mask 127 reproduces s.
        return new PlaybackSnapshot(
                (mask & 1) != 0 ? s.format : format,
                (mask & 2) != 0 ? s.outputFormat : outputFormat,
                (mask & 4) != 0 ? s.decoder : decoder,
                (mask & 8) != 0 ? s.volume : volume,
                (mask & 16) != 0 ? s.bitPerfect : bitPerfect,
                (mask & 32) != 0 ? s.route : route,
                (mask & 64) != 0 ? s.title : title);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlaybackSnapshot)) return false;
        PlaybackSnapshot other = (PlaybackSnapshot) o;
        return Objects.equals(format, other.format) && Objects.equals(outputFormat, other.outputFormat)
                && Objects.equals(decoder, other.decoder) && Objects.equals(volume, other.volume)
                && Objects.equals(bitPerfect, other.bitPerfect) && Objects.equals(route, other.route)
                && Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(format, outputFormat, decoder, volume, bitPerfect, route, title);
    }
}
