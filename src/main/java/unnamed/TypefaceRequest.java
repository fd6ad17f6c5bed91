/*
 * An immutable key describing one typeface lookup: family, weight, style, synthesis flags and a
 * resource-loader cache key. Equality covers all five fields, so two requests match only when
 * every part agrees. The hash combines the same fields, and `toString` spells out the style and
 * synthesis codes as names.
 */
package unnamed;

public final class TypefaceRequest {
    public final FontFamily fontFamily;
    public final TypefaceWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamily fontFamily, TypefaceWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest other = (TypefaceRequest) obj;
        // A null family or null cache key equals only another null in the same field.
        return ObjectsKt.areEqual(this.fontFamily, other.fontFamily) && ObjectsKt.areEqual(this.fontWeight, other.fontWeight) && this.fontStyle == other.fontStyle && this.fontSynthesis == other.fontSynthesis && ObjectsKt.areEqual(this.resourceLoaderCacheKey, other.resourceLoaderCacheKey);
    }

    @Override
    public final int hashCode() {
        FontFamily family = this.fontFamily;
        // Folds the family's hash, or 0 if null, together with the weight value, style and
        // synthesis, each step going through `HashUtil.combine` with 31; the cache key's hash, or
        // 0, is added last.
        int hash = HashUtil.combine(this.fontSynthesis, HashUtil.combine(this.fontStyle, (((family == null ? 0 : family.hashCode()) * 31) + this.fontWeight.weight) * 31, 31), 31);
        Object key = this.resourceLoaderCacheKey;
        return hash + (key != null ? key.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str;
        String str2;
        int i = this.fontStyle;
        // Only 0 and 1 have names; every other style code prints as "Invalid".
        if (i == 0) {
            str = "Normal";
        } else if (i == 1) {
            str = "Italic";
        } else {
            str = "Invalid";
        }
        int i2 = this.fontSynthesis;
        if (i2 == 0) {
            str2 = "None";
        } else if (i2 == 1) {
            str2 = "Weight";
        } else if (i2 == 2) {
            str2 = "Style";
        } else {
            // Synthesis 65535 prints as "All". Example: style 1 with synthesis 65535 gives
            // "fontStyle=Italic, fontSynthesis=All".
            str2 = i2 == 65535 ? "All" : "Invalid";
        }
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        TextUtil.appendAll(sb, str, ", fontSynthesis=", str2, ", resourceLoaderCacheKey=");
        return sb.append(this.resourceLoaderCacheKey).append(")").toString();
    }
}
