// Stand-in for Media3's MediaItem.RequestMetadata: what a controller asked for (a uri, a voice
// search query, extras) when it handed over a media item.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata(null, null, null);

    public final Uri mediaUri;
    public final String searchQuery;
    public final Bundle extras;

    public RequestMetadata(Uri mediaUri, String searchQuery, Bundle extras) {
        this.mediaUri = mediaUri;
        this.searchQuery = searchQuery;
        this.extras = extras;
    }
}
