// Stand-in for Compose UI's DrawScope as the app's custom drawing uses it: density (dp to px), the
// packed draw size and centre, the DrawContext, and the draw calls (drawLine, drawPath, drawCircle
// with their $default forms). Nothing is drawn by the Compose stand-in; implementers decide.
package unnamed;

public interface DrawingScope {
    float dpToPx(float dp);

    /** Packed Size: width in the high 32 bits, height in the low ones (float bits). */
    long getSize();

    LayerScope getDrawContext();

    void drawLine(long color, long start, long end, float strokeWidth);

    void drawPath(GraphicsPath path, long color);

    void drawCircle(long color, float radius, long center);

    /** Packed Offset of the middle of the draw size. */
    default long getCenter() {
        long size = getSize();
        return PackedOffset.pack(PackedOffset.x(size) / 2f, PackedOffset.y(size) / 2f);
    }

    /** drawPath$default: alpha, style, colour filter and blend mode at their defaults (fill). */
    static void drawPathDefault(DrawingScope scope, GraphicsPath path, long color, Object style, int mask) {
        // Drops style and mask and always fills, where Compose's default form uses a given style
        // unless the mask marks it as defaulted.
        scope.drawPath(path, color);
    }

    /** drawCircle$default with a colour, radius and centre; the other parameters at their defaults. */
    static void drawCircleDefault(DrawingScope scope, long color, float radius, long center, Object style, int mask) {
        scope.drawCircle(color, radius, center);
    }
}
