// Stand-in for Compose UI's rememberVectorPainter: a painter for an ImageVector, sized from the
// vector's default size in dp at the composition's density, remembered per vector.
package unnamed;

public final class PainterFactory {
    /** Stand-in for VectorPainter. */
    public static final class VectorPainter extends Painter {
        public final ImageVector vector;
        final long size;

        VectorPainter(ImageVector vector, float density) {
            this.vector = vector;
            this.size = PackedOffset.pack(vector.defaultWidth * density, vector.defaultHeight * density);
        }

        @Override
        public long intrinsicSize() {
            return size;
        }
    }

    private PainterFactory() {
    }

    public static Painter fromVector(ImageVector vector, Composer composer) {
        DensityScale density = (DensityScale) composer.consume(LocalDensity.current);
        boolean changed = composer.changed(vector) | composer.changed(density.density);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyComposerKey.EMPTY) {
            remembered = new VectorPainter(vector, density.density);
            composer.updateRememberedValue(remembered);
        }
        return (Painter) remembered;
    }
}
