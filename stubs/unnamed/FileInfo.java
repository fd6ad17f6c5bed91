// Stand-in for Okio's FileMetadata: what is known of one path.
package unnamed;

public final class FileInfo {
    public final boolean isRegularFile;
    public final boolean isDirectory;
    public final Long size;
    public final Long lastModifiedAtMillis;

    public FileInfo(boolean isRegularFile, boolean isDirectory, Long size, Long lastModifiedAtMillis) {
        this.isRegularFile = isRegularFile;
        this.isDirectory = isDirectory;
        this.size = size;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
    }
}
