/*
 * Immutable value type: two records are equal when album id, check time and path all match, where
 * a null path equals only another null path. hashCode mixes the same three fields, so equal
 * records hash alike.
 */
package unnamed;

/** The artwork lookup of an album: when it was checked and the file found, or null for none. */
public final class AlbumArtRecord {
    public final long albumId;
    public final long checkedAt;
    public final String path;

    public AlbumArtRecord(long albumId, long checkedAt, String path) {
        this.albumId = albumId;
        this.checkedAt = checkedAt;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AlbumArtRecord)) return false;
        AlbumArtRecord that = (AlbumArtRecord) other;
        return albumId == that.albumId && checkedAt == that.checkedAt && java.util.Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(albumId) * 31 + Long.hashCode(checkedAt)) * 31 + java.util.Objects.hashCode(path);
    }

    @Override
    public String toString() {
        return "AlbumArtRecord(albumId=" + albumId + ", checkedAt=" + checkedAt + ", path=" + path + ")";
    }
}
