// Stand-in for Media3's MediaItem.Builder; callers set its fields and call build().
package unnamed;

import android.net.Uri;

public final class MediaItemBuilder {
    public String mediaId;
    public Uri uri;
    public String mimeType;
    public ItemMetadata metadata;
    public RequestMetadata requestMetadata;

    public MediaItem build() {
        return new MediaItem(this);
    }
}
