/*
 * Immutable value pairing a folder path with a track count, compared and hashed on both fields
 * together.
 */
package unnamed;

public final class FolderEntry
{
    public final String path;
    public final int tracks;

    public FolderEntry(final String path, final int tracks) {
        this.path = path;
        this.tracks = tracks;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FolderEntry)) {
            return false;
        }
        final FolderEntry folderEntry = (FolderEntry)o;
        return ObjectUtils.equal(this.path, folderEntry.path) && this.tracks == folderEntry.tracks;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal entries hash alike; for
        // example a path hash of 1 with 4 tracks gives 4 + 1 * 31 = 35.
        return Integer.hashCode(this.tracks) + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FolderEntry(path=" + this.path + ", tracks=" + this.tracks + ")";
    }
}
