/*
 * Holds a text color, size and weight; bits of the last constructor argument drop the size or
 * weight to null, and equals, hashCode and toString use the result.
 */
package unnamed;

public final class TextStyle {
    public final ThemeColor color;
    public final TextUnit fontSize;
    public final FontWeightMedium fontWeight;

    public TextStyle(ThemeColor color, TextUnit fontSize, FontWeightMedium fontWeight, int defaultsMask) {
        // Bit 2 clears fontSize and bit 4 clears fontWeight; for example mask 124 keeps the size
        // and drops the weight, while color is always kept.
        fontSize = (defaultsMask & 2) != 0 ? null : fontSize;
        fontWeight = (defaultsMask & 4) != 0 ? null : fontWeight;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyle)) {
            return false;
        }
        TextStyle textStyle = (TextStyle) obj;
        // Color is compared with equals directly, so it must be non-null; size and weight may be
        // null.
        return this.color.equals(textStyle.color) && ObjectUtils.safeEquals(this.fontSize, textStyle.fontSize) && ObjectUtils.safeEquals(this.fontWeight, textStyle.fontWeight);
    }

    @Override
    public final int hashCode() {
        int result = ((this.color.hashCode() * 31) + (this.fontSize != null ? Long.hashCode(this.fontSize.packedValue) : 0)) * 31;
        // Any non-null weight adds the same hash of 500.
        return (result + (this.fontWeight != null ? Integer.hashCode(500) : 0)) * 923521;
    }

    @Override
    public final String toString() {
        return "TextStyle(color=" + ((Object) this.color) + ", fontSize=" + ((Object) this.fontSize) + ", fontWeight=" + ((Object) this.fontWeight) + ", fontStyle=null, textDecoration=null, textAlign=null, fontFamily=null)";
    }
}
