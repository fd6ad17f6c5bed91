// Stand-in for Media3's MediaItem.LocalConfiguration: the uri an item plays from and its mime type.
package unnamed;

import android.net.Uri;
import java.util.Objects;

public final class LocalConfiguration {
    public final Uri uri;
    public final String mimeType;

    public LocalConfiguration(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object other) {
        // Compares uri and mimeType only; Media3's equals also checks its other fields.
        if (this == other) return true;
        if (!(other instanceof LocalConfiguration)) return false;
        LocalConfiguration config = (LocalConfiguration) other;
        return uri.equals(config.uri) && Objects.equals(mimeType, config.mimeType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, mimeType);
    }
}
