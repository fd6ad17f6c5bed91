// Stand-in for Compose foundation's Arrangement.spacedBy(space, alignment): a fixed gap between
// items, the group placed by the alignment.
package unnamed;

public final class SpacedArrangement {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object o) {
        // Compose's SpacedAligned data class also compares its rtlMirror flag, which this stub
        // lacks.
        return o instanceof SpacedArrangement && Float.compare(((SpacedArrangement) o).space, space) == 0
                && java.util.Objects.equals(((SpacedArrangement) o).alignment, alignment);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(space) * 31 + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public String toString() {
        return "Arrangement#spacedAligned(" + FloatEquality.format(space) + ", " + alignment + ")";
    }
}
