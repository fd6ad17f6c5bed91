// Stand-in for Compose foundation's createHandleImage (AndroidSelectionHandles): the cursor handle
// image of the given radius, a circle joined to a square in its top-left quarter, drawn opaque so
// that a tint colour filter can colour it.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class LayerFactory {
    private LayerFactory() {
    }

    public static RenderNode createRenderNode(DrawContext drawContext, float radius) {
        // A radius of 2.5 gives an edge of 5 here, where Compose's ceil(radius) * 2 gives 6.
        int edge = Math.max(1, (int) Math.ceil(radius * 2));
        Bitmap bitmap = Bitmap.createBitmap(edge, edge, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        canvas.drawCircle(radius, radius, radius, paint);
        canvas.drawRect(0f, 0f, radius, radius, paint);
        return new RenderNode(bitmap);
    }
}
