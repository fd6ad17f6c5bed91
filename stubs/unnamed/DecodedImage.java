// Stand-in for Coil's Image: a decoded bitmap and whether it was sampled down.
package unnamed;

import android.graphics.Bitmap;

public final class DecodedImage {
    public final Bitmap bitmap;
    public final boolean isSampled;

    public DecodedImage(Bitmap bitmap, boolean isSampled) {
        this.bitmap = bitmap;
        this.isSampled = isSampled;
    }
}
