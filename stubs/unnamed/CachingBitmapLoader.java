// Stand-in for Media3's CacheBitmapLoader: a bitmap loader that keeps the last request's result, so
// the same artwork (same bytes or same URI) is loaded once. SHARED stands for
// DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE, the background executor the loaders share.
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Arrays;
import java.util.concurrent.Executors;

public final class CachingBitmapLoader {
    public static final Supplier<ListeningExecutorService> SHARED =
            Suppliers.memoize(() -> MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor()));

    public final SourceBitmapLoader loader;
    private Object lastKey;
    private ListenableFuture<Bitmap> lastFuture;

    public CachingBitmapLoader(SourceBitmapLoader loader) {
        this.loader = loader;
    }

    public synchronized ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        if (lastKey instanceof byte[] && Arrays.equals((byte[]) lastKey, data)) return lastFuture;
        ListenableFuture<Bitmap> future = loader.decodeBitmap(data);
        lastKey = data;
        lastFuture = future;
        return future;
    }

    public synchronized ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        if (uri.equals(lastKey)) return lastFuture;
        ListenableFuture<Bitmap> future = loader.loadBitmap(uri);
        lastKey = uri;
        lastFuture = future;
        return future;
    }
}
