// Stand-in for Compose foundation's HorizontalAlignElement (ColumnScope's Modifier.align(alignment)):
// where the column puts this child across its width.
package unnamed;

public final class ShapeGraphic implements Modifier {
    public final Object alignment;

    public ShapeGraphic(Object alignment) {
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShapeGraphic && java.util.Objects.equals(((ShapeGraphic) other).alignment, alignment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(alignment);
    }
}
