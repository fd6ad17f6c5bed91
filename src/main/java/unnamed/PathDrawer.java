/*
 * Draws into the DrawingScope passed to accept. Mode 0 draws a horizontal line, and any other mode
 * draws one frame of an animated triangle icon. Every point is a long with x in the high 32 bits
 * and y in the low 32 bits. The animation turns a single elapsed time into four staged phase
 * values. It rotates three fixed vertices about their centre, pulls each toward a neighbour, then
 * draws a filled polygon and one dot per vertex on a scaled canvas that is restored in finally.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

final public class PathDrawer implements ValueSink {
    public final byte mode;
    /**
     * Mode 0 reads this as a stroke width in dp; other modes read it as an animation fraction.
     */
    public final float progress;
    public final long color;

    public PathDrawer(float progress, long color, byte mode) {
        this.mode = mode;
        this.progress = progress;
        this.color = color;
    }

    // Точки упакованы в long: x в старших 32 битах, y в младших.
    @Override
    final public Object accept(Object value) {
        switch ((mode)) {
        case 0: {
            final var scope = (DrawingScope) value;
            final var strokeWidth = scope.dpToPx(this.progress);
            // The line sits at half the stroke width. With progress 4 and a dp factor of 2, the
            // stroke is 8 and the line runs at y = 4.
            final float startY = scope.dpToPx(this.progress) / 2.0f;
            final long start = (long) Float.floatToRawIntBits(0.0f) << 32
                    | Float.floatToRawIntBits(startY) & 0xffffffffL;
            // The scope size uses the same packing, so its width is the high 32 bits.
            final float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
            final float endY = scope.dpToPx(this.progress) / 2.0f;
            final long end = (long) Float.floatToRawIntBits(width) << 32
                    | Float.floatToRawIntBits(endY) & 0xffffffffL;
            scope.drawLine(
                    this.color,
                    start,
                    end,
                    strokeWidth
            );
            return Unit.INSTANCE;
        }
        default: {
            final var scope = (DrawingScope) value;
            // максимум для всех этапов вместе.
            final float totalMs = 1050f;

            // Clamping pins out-of-range progress to the first or last frame, so ms stays within
            // 0..1050.
            float t = Checks.clamp(this.progress, 0f, 1f);
            float ms = t * totalMs;

            // Фаза 1: кристалл появляется (0-250ms)
            float appear = ((Checks.clamp(ms / 250f, 0f, 1f)));
            float appearBlob = EasingCurves.APPEAR.transform(appear);

            // Фаза 2: поворот (250-600ms)
            float conn0 = ((Checks.clamp((ms - 250f) / 350f, 0f, 1f)));
            float conn = EasingCurves.ROTATION.transform(conn0);

            // Фаза 3: вершины смещаются к соседним (600-900ms)
            float shatterPhase = ((Checks.clamp((ms - 600f) / 300f, 0f, 1f)));
            float shifted = shatterPhase - 1f;
            // With s = shatterPhase − 1, the curve runs from 0 at phase 0 to 1 at phase 1. It
            // overshoots in between: phase 0.5 gives 1.0875.
            float shatter = 1.7f * shifted * shifted + (2.7f * shifted * shifted * shifted + 1f);

            // Фаза 4: пульсация размера (900-1050ms)
            float shine = ((Checks.clamp((ms - 900f) / 150f, 0f, 1f)));
            // Pulse is 1 at both ends of its phase and peaks at 1.08 halfway through.
            float pulse = (float) Math.sin(shine * 3.141592653589793) * 0.08f + 1f;

            // Rotation: до трети оборота
            final double angleOffset = conn * 2.0943951023931953;

            // The centre (11,12) is the centroid of the three vertices: (8+8+17)/3 = 11 and
            // (7+17+12)/3 = 12.
            final long centre = (long) Float.floatToRawIntBits(11.0f) << 32
                    | Float.floatToRawIntBits(12.0f) & 0xffffffffL;

            // Grows as the icon appears and falls to 0 as shatter reaches 1. It turns negative
            // while shatter overshoots above 1.
            var scaleHooks = appearBlob * (1f - shatter);

            final List<PackedOffset> particles =
                    CollectionUtils.listOf(new PackedOffset[]{
                            new PackedOffset((long) Float.floatToRawIntBits(8.0f) << 32
                                    | Float.floatToRawIntBits(7.0f) & 0xffffffffL),
                            new PackedOffset((long) Float.floatToRawIntBits(8.0f) << 32
                                    | Float.floatToRawIntBits(17.0f) & 0xffffffffL),
                            new PackedOffset((long) Float.floatToRawIntBits(17.0f) << 32
                                    | Float.floatToRawIntBits(12.0f) & 0xffffffffL)
                    });
            // каждая вершина смещается к позиции соседней
            final List<PackedOffset> particlesWithIndices = CollectionUtils.listOf(
                    new PackedOffset[]{particles.get(2), particles.get(0), particles.get(1)});
            final List<PackedOffset> rotatedParticles = new ArrayList<>(particles.size());
            // Each vertex is rotated about the centre, then moved by shatterPhase times the gap to
            // its target. At phase 1 it lands exactly on the unrotated neighbour position.
            for (int index = 0; index < particles.size(); index++) {
                final long offset = PackedOffset.minus(particles.get(index).packedValue, centre);
                final float offsetX = Float.intBitsToFloat((int) (offset >> 32));
                final float offsetY = Float.intBitsToFloat((int) (offset & 0xffffffffL));
                final float rotatedX = (float) (Math.cos(angleOffset) * offsetX - Math.sin(angleOffset) * offsetY);
                final float rotatedY = (float) (Math.cos(angleOffset) * offsetY + Math.sin(angleOffset) * offsetX);
                final long newOffset = PackedOffset.plus(centre,
                        (long) Float.floatToRawIntBits(rotatedX) << 32 | Float.floatToRawIntBits(rotatedY) & 0xffffffffL);
                final long interpolatedOffset = PackedOffset.times(
                        PackedOffset.minus(particlesWithIndices.get(index).packedValue, newOffset), shatterPhase);
                rotatedParticles.add(new PackedOffset(PackedOffset.plus(newOffset, interpolatedOffset)));
            }
            // A 48-pixel minimum side gives a scale of 2, or 2.16 at the pulse peak.
            final var baseRadius2 = SizeMath.minDimension(scope.getSize()) / 24.0f * pulse;
            final var pivot = scope.getCenter();
            final LayerScope drawContext = scope.getDrawContext();
            // The captured size goes to restoreCanvas in finally, so the save is undone even if
            // drawing throws.
            final var savedState = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
                final float scale = baseRadius2;
                ((CanvasTransform) drawContext.transform).scale(scale, scale, pivot);
                // Shifting by (12,12) puts icon point (12,12) at the scope centre, the same pivot
                // the scale uses.
                final long position = PackedOffset.minus(scope.getCenter(),
                        (long) Float.floatToRawIntBits(12.0f) << 32 | Float.floatToRawIntBits(12.0f) & 0xffffffffL);
                final float positionX = Float.intBitsToFloat((int) (position >> 32));
                final float positionY = Float.intBitsToFloat((int) (position & 0xffffffffL));
                final GraphicsPath polygon = PathBuilders.create();
                final Path path = polygon.path;
                // The first vertex starts the path and the rest are joined by lines. Closing the
                // path links the last vertex back to the first.
                final long first = rotatedParticles.get(0).packedValue;
                path.moveTo(positionX + Float.intBitsToFloat((int) (first >> 32)),
                        positionY + Float.intBitsToFloat((int) (first & 0xffffffffL)));
                for (Object item : CollectionsJoin.drop(rotatedParticles, 1)) {
                    final long vertex = ((PackedOffset) item).packedValue;
                    polygon.lineTo(positionX + Float.intBitsToFloat((int) (vertex >> 32)),
                            positionY + Float.intBitsToFloat((int) (vertex & 0xffffffffL)));
                }
                path.close();
                DrawingScope.drawPathDefault(scope, polygon, this.color, null, 60);
                for (var vertex : rotatedParticles) {
                    // Each dot sits scaleHooks × 6 beyond its vertex along the unit direction from
                    // the centre. At scaleHooks 1 the radius is 2.288, and at 0 it is 2.6, centred
                    // on the vertex.
                    final long dir = PackedOffset.minus(vertex.packedValue, centre);
                    final long dirNorm = PackedOffset.div(dir, PackedOffset.distance(dir));
                    DrawingScope.drawCircleDefault(scope, this.color, (1 - 0.12f * scaleHooks) * 2.6f,
                            PackedOffset.plus(PackedOffset.plus(position, vertex.packedValue),
                                    PackedOffset.times(dirNorm, scaleHooks * 6f)), null, 120);
                }
            } finally {
                DrawUtils.restoreCanvas(drawContext, savedState);
            }
            // Both branches return Unit.INSTANCE as the sink's result.
            return Unit.INSTANCE;
        }
        }
    }
}
