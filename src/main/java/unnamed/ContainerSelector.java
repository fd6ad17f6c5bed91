/*
 * Immutable value key made of a container type, a child count and optional horizontal and vertical
 * alignments, with field-by-field equality, hashing and a readable string form.
 */
package unnamed;

public final class ContainerSelector {
    public final ContainerType type;
    public final int childCount;
    public final HorizontalAlignment horizontalAlignment;
    public final VerticalAlignment verticalAlignment;

    /**
     * Bits of mask drop alignments: bit 4 forces the horizontal one to null and bit 8 the vertical
     * one, so mask 12 keeps neither and mask 0 keeps both; other bits are ignored.
     */
    public ContainerSelector(ContainerType type, int numChildren, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, int mask) {
        this(type, numChildren, (mask & 4) != 0 ? null : horizontalAlignment, (mask & 8) != 0 ? null : verticalAlignment);
    }

    public ContainerSelector(ContainerType type, int numChildren, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
        this.type = type;
        this.childCount = numChildren;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ContainerSelector) {
            ContainerSelector selector = (ContainerSelector) other;
            // Types are compared by reference, alignments through ObjectUtils.areEqual.
            if (this.type != selector.type) return false;

            if (this.childCount != selector.childCount) return false;

            if (!ObjectUtils.areEqual(this.horizontalAlignment, selector.horizontalAlignment)) return false;


            if (!ObjectUtils.areEqual(this.verticalAlignment, selector.verticalAlignment)) return false;

            return true;
        } else return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds type, child count and each alignment's value field with multiplier 31; a
        // null alignment adds 0, while type must not be null here since its hashCode is called
        // directly.
        int result = this.type.hashCode() * 31;
        result = HashUtil.combine(this.childCount, result, 31);
        HorizontalAlignment horizontal = this.horizontalAlignment;
        result = (result + (horizontal == null ? 0 : Integer.hashCode(horizontal.value))) * 31;
        VerticalAlignment vertical = this.verticalAlignment;
        return result + (vertical != null ? Integer.hashCode(vertical.value) : 0);
    }

    @Override
    public final String toString() {
        return "ContainerSelector(type=" + this.type + ", numChildren=" + this.childCount + ", horizontalAlignment=" + this.horizontalAlignment + ", verticalAlignment=" + this.verticalAlignment + ')';
    }
}
