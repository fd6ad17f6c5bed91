// Stand-in for Media3's DefaultMediaSourceFactory: where items are read from (the app context's
// content resolver) and with which extractor settings.
package unnamed;

import android.content.Context;

public final class SourceFactory {
    public final Context context;
    public final ExtractorSettings settings;

    public SourceFactory(Context context, ExtractorSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
