/*
 * Bundles six packed colours for the player screens and builds light and dark palettes from one
 * accent. Text and label share one fixed colour, icon and description share another, and both
 * tints take the accent.
 */
package unnamed;

/**
 * The colours the player screens read from the composition (LocalPlaybackInfo): text, labels,
 * icons, descriptions and the tints of the shuffle and play actions. Colours are packed as
 * Compose packs an sRGB colour: the ARGB value in the upper 32 bits.
 */
public final class PlaybackInfo {
    public final long color;
    public final long labelColor;
    public final long iconColor;
    public final long descriptionColor;
    public final long shuffleTint;
    public final long playTint;

    public PlaybackInfo(long color, long labelColor, long iconColor, long descriptionColor, long shuffleTint, long playTint) {
        this.color = color;
        this.labelColor = labelColor;
        this.iconColor = iconColor;
        this.descriptionColor = descriptionColor;
        this.shuffleTint = shuffleTint;
        this.playTint = playTint;
    }

    /** Packs an ARGB int the way Compose packs an sRGB colour. */
    public static long packArgb(int argb) {
        // Widening keeps the sign, but the shift by 32 drops those upper bits. For example,
        // 0xFF1C1B1F becomes 0xFF1C1B1F00000000, with the low half zero.
        return ((long) argb) << 32;
    }

    /** Palette on a light background around the accent colour [accentArgb]. */
    public static PlaybackInfo light(int accentArgb) {
        return new PlaybackInfo(packArgb(0xFF1C1B1F), packArgb(0xFF1C1B1F), packArgb(0xFF49454F),
                packArgb(0xFF49454F), packArgb(accentArgb), packArgb(accentArgb));
    }

    /** Palette on a dark background around the accent colour [accentArgb]. */
    public static PlaybackInfo dark(int accentArgb) {
        return new PlaybackInfo(packArgb(0xFFE6E1E5), packArgb(0xFFE6E1E5), packArgb(0xFFCAC4D0),
                packArgb(0xFFCAC4D0), packArgb(accentArgb), packArgb(accentArgb));
    }
}
