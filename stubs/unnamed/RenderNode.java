// Stand-in for Compose UI's ImageBitmap as the text selection handle image: an Android Bitmap.
package unnamed;

import android.graphics.Bitmap;

public final class RenderNode {
    public final Bitmap bitmap;

    public RenderNode(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
