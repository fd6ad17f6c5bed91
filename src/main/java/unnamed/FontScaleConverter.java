/*
 * Converts font sizes between sp and dp through two parallel lookup tables, where fromSpValues[i]
 * pairs with toDpValues[i], interpolating through Decoders.interpolate. The constructor rejects
 * tables of different or zero length. equals, hashCode and toString go by the array contents, not
 * by identity.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleConverterInterface
{
    public final float[] fromSpValues;
    public final float[] toDpValues;
    
    /**
     * The arrays are stored as given, not copied, so a caller changing them later changes this
     * converter.
     */
    public FontScaleConverter(final float[] fromSpValues, final float[] toDpValues) {
        if (fromSpValues.length == toDpValues.length && fromSpValues.length != 0) {
            this.fromSpValues = fromSpValues;
            this.toDpValues = toDpValues;
            return;
        }
        ArgumentChecks.fail("Array lengths must match and be nonzero");
        // Reached only if ArgumentChecks.fail returns; throwing here ends the constructor with the
        // final fields unassigned.
        throw null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o != null && o instanceof FontScaleConverter) {
                final FontScaleConverter fontScaleConverter = (FontScaleConverter)o;
                if (Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Combines the two content hashes as 31*h(from)+h(to), consistent with equals comparing
        // the same arrays by content.
        return Arrays.hashCode(this.fromSpValues) * 31 + Arrays.hashCode(this.toDpValues);
    }
    
    @Override
    public final String toString() {
        final String string = Arrays.toString(this.fromSpValues);
        final String string2 = Arrays.toString(this.toDpValues);
        return "FontScaleConverter{fromSpValues=" + string + ", toDpValues=" + string2 + "}";
    }
    
    @Override
    public final float toDp(final float n) {
        return Decoders.interpolate(n, this.toDpValues, this.fromSpValues);
    }
    
    @Override
    public final float toSp(final float n) {
        // Calls interpolate with the tables in the opposite order from toDp, so each direction
        // reads the other's table as its input axis.
        return Decoders.interpolate(n, this.fromSpValues, this.toDpValues);
    }
}
