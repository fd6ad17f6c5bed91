/*
 * Computes a position along one axis for content inside an available size, keeping it a margin
 * away from both edges when it fits.
 */
package unnamed;

public final class VerticalArrangement implements PositionCalculator {
  public final AxisAlignment alignment;
  public final int margin;

  public VerticalArrangement(AxisAlignment alignment, int margin) {
    this.alignment = alignment;
    this.margin = margin;
  }

  @Override
  public final int arrange(DensityProvider density, long packedSize, int measuredSize) {
    // The available size is taken from the low 32 bits of packedSize.
    int i = (int) (packedSize & 4294967295L);
    // Content at least as large as the space minus both margins is centred instead: with size 100,
    // margin 10 and content 90, 90 >= 80 gives round(5.0) = 5. Otherwise the alignment's position
    // is clamped to between margin and size minus margin minus content.
    return (measuredSize >= i - (this.margin * 2)) ? Math.round(((i - measuredSize) / 2.0f) * 1.0f) : Checks.coerceIn(this.alignment.align(measuredSize, i), this.margin, (i - this.margin) - measuredSize);
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return (obj instanceof VerticalArrangement) && this.alignment.equals(((VerticalArrangement) obj).alignment) && this.margin == ((VerticalArrangement) obj).margin;
  }

  public final int hashCode() {
    return Integer.hashCode(this.margin) + (Float.hashCode(this.alignment.bias) * 31);
  }

  public final String toString() {
    return "Vertical(alignment=" + this.alignment + ", margin=" + this.margin + ")";
  }
}
