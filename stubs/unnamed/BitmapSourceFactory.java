// Stand-in for Media3's DefaultDataSource.Factory as the bitmap loader uses it: opens the stream
// behind an artwork URI (content, file and android.resource URIs through the content resolver,
// http(s) through a URL connection).
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BitmapSourceFactory {
    public final Context context;
    public final byte kind;

    public BitmapSourceFactory(Context context, byte kind) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.kind = kind;
    }

    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(uri.toString()).openStream();
        }
        // Schemes other than content, file and android.resource, such as the data and asset URIs
        // that Media3's DefaultDataSource reads, make the content resolver throw here.
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) throw new IOException("Could not open " + uri);
        return stream;
    }
}
