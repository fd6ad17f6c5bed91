// Stand-in for Media3's MediaItem: a queue entry with its media id, where to load it from and its
// metadata. Compared by value, as Media3 does.
package unnamed;

import java.util.Objects;

public final class MediaItem {
    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final ItemMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public MediaItem(MediaItemBuilder builder) {
        this.mediaId = builder.mediaId != null ? builder.mediaId : "";
        this.localConfiguration = builder.uri != null ? new LocalConfiguration(builder.uri, builder.mimeType) : null;
        this.mediaMetadata = builder.metadata != null ? builder.metadata : ItemMetadata.EMPTY;
        this.requestMetadata = builder.requestMetadata != null ? builder.requestMetadata : RequestMetadata.EMPTY;
    }

    /**
     * The item as a controller hands it to its session (Media3's toBundle / toBundleIncludeLocalConfiguration):
     * the local configuration stays only when asked for. interfaceVersion is the receiving side's version.
     */
    public MediaItem resolve(int interfaceVersion, boolean includeLocalConfiguration) {
        if (includeLocalConfiguration || localConfiguration == null) return this;
        MediaItemBuilder builder = buildUpon();
        builder.uri = null;
        builder.mimeType = null;
        return builder.build();
    }

    public MediaItemBuilder buildUpon() {
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.mediaId = mediaId;
        builder.metadata = mediaMetadata;
        builder.requestMetadata = requestMetadata;
        if (localConfiguration != null) {
            builder.uri = localConfiguration.uri;
            builder.mimeType = localConfiguration.mimeType;
        }
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaItem)) return false;
        MediaItem item = (MediaItem) other;
        // Ignores requestMetadata, which Media3's MediaItem.equals also compares, along with
        // clipping and live settings this class does not have.
        return mediaId.equals(item.mediaId)
                && Objects.equals(localConfiguration, item.localConfiguration)
                && mediaMetadata.equals(item.mediaMetadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mediaId, localConfiguration, mediaMetadata);
    }
}
