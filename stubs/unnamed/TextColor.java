// Stand-in for Compose UI text's TextStyle (the Material typography styles): colour, size, weight,
// family, line height and letter spacing; sizes are packed TextUnits (1 << 32 | float bits = sp).
package unnamed;

public final class TextColor {
    public static final long UNSPECIFIED_UNIT = 0x7FC00000L;

    public final long color;
    public final long fontSize;
    public final TypefaceWeight fontWeight;
    public final TypefaceFamily fontFamily;
    public final long lineHeight;
    public final long letterSpacing;

    public TextColor(long color, long fontSize, TypefaceWeight fontWeight, TypefaceFamily fontFamily, long lineHeight,
            long letterSpacing) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
    }

    /** A packed sp TextUnit. */
    public static long sp(float value) {
        return (1L << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static TextColor of(float sizeSp, float lineHeightSp, TypefaceWeight weight, float trackingSp) {
        return new TextColor(ColorPalette.unspecified, sp(sizeSp), weight, TypefaceFamilies.DEFAULT, sp(lineHeightSp),
                sp(trackingSp));
    }

    @Override
    public String toString() {
        // Only size and weight are shown here, while Compose's TextStyle.toString lists every
        // attribute.
        return "TextStyle(fontSize=" + PackedValues.getValue(fontSize) + ".sp, fontWeight=" + fontWeight + ")";
    }

    /**
     * TextStyle.copy as the code calls it (color, fontSize, fontWeight, fontFamily, letterSpacing,
     * an unused int slot, lineHeight): an argument whose bit is set in mask (1 color, 2 fontSize,
     * 4 fontWeight, 8 fontFamily, 16 letterSpacing, 64 lineHeight) is taken from style instead.
     */
    public static TextColor copy(TextColor style, long color, long fontSize, TypefaceWeight fontWeight,
            TypefaceFamily fontFamily, long letterSpacing, int unused, long lineHeight, int mask) {
        return new TextColor((mask & 1) != 0 ? style.color : color, (mask & 2) != 0 ? style.fontSize : fontSize,
                (mask & 4) != 0 ? style.fontWeight : fontWeight, (mask & 8) != 0 ? style.fontFamily : fontFamily,
                (mask & 64) != 0 ? style.lineHeight : lineHeight, (mask & 16) != 0 ? style.letterSpacing : letterSpacing);
    }
}
