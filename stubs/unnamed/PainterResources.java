// Stand-in for Compose UI's painterResource(id): a painter for a drawable resource of the
// composition's context, remembered per id; its intrinsic size is the drawable's.
package unnamed;

import android.graphics.drawable.Drawable;

public final class PainterResources {
    /** Stand-in for the painter of a resource drawable. */
    public static final class DrawablePainter extends Painter {
        public final int id;
        public final Drawable drawable;

        DrawablePainter(int id, Drawable drawable) {
            this.id = id;
            this.drawable = drawable;
        }

        @Override
        public long intrinsicSize() {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (w < 0 || h < 0) return RadianUtils.UNSPECIFIED;
            return PackedOffset.pack(w, h);
        }
    }

    private PainterResources() {
    }

    public static Painter painterResource(int id, Composer composer) {
        boolean changed = composer.changed(id);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyComposerKey.EMPTY) {
            // Any drawable type is loaded through Context.getDrawable here; Compose's
            // painterResource accepts only vector XML and raster images.
            remembered = new DrawablePainter(id, StringResources.context(composer).getDrawable(id));
            composer.updateRememberedValue(remembered);
        }
        return (Painter) remembered;
    }
}
