// Stand-in for Media3's DataSourceBitmapLoader: decodes artwork bytes, or loads them from a URI
// through its BitmapSourceFactory, on the shared background executor.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.io.InputStream;

public final class SourceBitmapLoader {
    public final BitmapSourceFactory sourceFactory;
    private final ListeningExecutorService executor;

    public SourceBitmapLoader(BitmapSourceFactory sourceFactory) {
        this.sourceFactory = sourceFactory;
        this.executor = CachingBitmapLoader.SHARED.get();
    }

    public ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return executor.submit(() -> decode(data));
    }

    public ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return executor.submit(() -> {
            try (InputStream stream = sourceFactory.open(uri)) {
                return decode(stream.readAllBytes());
            }
        });
    }

    private static Bitmap decode(byte[] data) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) throw new IOException("Could not decode image data");
        return bitmap;
    }
}
