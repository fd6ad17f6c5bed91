/*
 * Immutable padding amount in dp together with the resource ids it came from. plus adds the dp
 * values and concatenates the id lists, and equality compares dp with FloatEquality plus list
 * equality.
 */
package unnamed;

import java.util.List;

public final class PaddingDimension {
    public final float dp;
    public final List resourceIds;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingDimension)) {
            return false;
        }
        PaddingDimension paddingDimension = (PaddingDimension) obj;
        return FloatEquality.equal(this.dp, paddingDimension.dp) && ObjectUtils.areEqual(this.resourceIds, paddingDimension.resourceIds);
    }

    @Override
    public final int hashCode() {
        return this.resourceIds.hashCode() + (Float.hashCode(this.dp) * 31);
    }

    @Override
    public final String toString() {
        return "PaddingDimension(dp=" + FloatEquality.describe(this.dp) + ", resourceIds=" + this.resourceIds + ")";
    }

    public PaddingDimension(float f, List list) {
        this.dp = f;
        this.resourceIds = list;
    }

    /**
     * Bit 0 of i selects the default: set gives 0dp, clear gives 8dp, and both carry no resource
     * ids; e.g. 1 gives 0dp and 2 gives 8dp.
     */
    public PaddingDimension(int i) {
        this((i & 1) != 0 ? 0.0f : 8.0f, EmptyItems.INSTANCE);
    }

    public final PaddingDimension plus(PaddingDimension other) {
        return new PaddingDimension(this.dp + other.dp, ListUtil.plus(this.resourceIds, other.resourceIds));
    }
}
