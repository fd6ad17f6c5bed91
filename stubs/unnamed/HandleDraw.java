// Stand-in for the onDrawWithContent block of Compose foundation's cursor handle (kind 0): draws the
// handle image tinted by its colour filter, moved right by the radius and turned 45 degrees, onto
// the Android Canvas it is given. The Compose stand-in draws nothing, so only a caller holding a
// real Canvas sees it.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import kotlin.Unit;

public final class HandleDraw implements ValueSink {
    public final float radius;
    public final RenderNode image;
    public final Params colorFilter;
    public final byte kind;

    public HandleDraw(float radius, RenderNode image, Params colorFilter, byte kind) {
        this.radius = radius;
        this.image = image;
        this.colorFilter = colorFilter;
        this.kind = kind;
    }

    @Override
    public Object accept(Object target) {
        if (target instanceof Canvas) {
            Canvas canvas = (Canvas) target;
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(colorFilter.toColorFilter());
            int saved = canvas.save();
            canvas.translate(radius, 0f);
            canvas.rotate(45f);
            canvas.drawBitmap(image.bitmap, 0f, 0f, paint);
            canvas.restoreToCount(saved);
        }
        return Unit.INSTANCE;
    }
}
