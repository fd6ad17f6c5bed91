// Stand-in for Coil's ImageLoader: loads the image of a request off the main thread, decoding it
// with Android's BitmapFactory.
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ImageLoader {
    /** The dispatcher that runs the interceptors of a request. */
    public final CoroutineDispatcher dispatcherSet;

    public ImageLoader(CoroutineDispatcher dispatcherSet) {
        this.dispatcherSet = dispatcherSet;
    }

    public ImageLoader() {
        this(Dispatchers.getIO());
    }

    /** Decodes the request's data (a File, a path, a Uri or bytes); null when nothing decodes. */
    public Bitmap execute(ImageRequest request) throws IOException {
        // Unlike Coil, which returns a success or error result, this decodes on the calling
        // thread, ignores dispatcherSet, size, transformations and caches, and fails with null or
        // an IOException.
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (request.config != null) {
            options.inPreferredConfig = request.config;
        }
        Object data = request.data;
        if (data instanceof byte[]) {
            byte[] bytes = (byte[]) data;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        if (data instanceof File) {
            return BitmapFactory.decodeFile(((File) data).getPath(), options);
        }
        Uri uri = data instanceof Uri ? (Uri) data : Uri.parse(String.valueOf(data));
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try (InputStream in = request.context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        }
    }
}
