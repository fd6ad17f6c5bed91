// Stand-in for Media3's MetadataRetriever.Builder: the item to read and the source factory to read
// it with.
package unnamed;

public final class FetcherConfig {
    public final MediaItem mediaItem;
    public final SourceFactory sourceFactory;

    public FetcherConfig(MediaItem mediaItem, SourceFactory sourceFactory) {
        this.mediaItem = mediaItem;
        this.sourceFactory = sourceFactory;
    }
}
