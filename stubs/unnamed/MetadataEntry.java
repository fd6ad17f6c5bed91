// Stand-in for Media3's Metadata.Entry: one tag entry inside MetadataEntries.
package unnamed;

public interface MetadataEntry {
}
