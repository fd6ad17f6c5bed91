// Stand-in for Media3's Metadata: the tag entries (Vorbis comments, ID3 frames) a track carries.
package unnamed;

public final class MetadataEntries {
    public final MetadataEntry[] entries;

    public MetadataEntries(MetadataEntry... entries) {
        this.entries = entries;
    }
}
