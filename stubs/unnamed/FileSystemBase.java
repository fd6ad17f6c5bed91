// Stand-in for Okio's FileSystem as the JVM system file system uses it: metadata of a path read
// through java.io.File.
package unnamed;

import java.io.File;

public abstract class FileSystemBase {
    public abstract void createDirectory(FsPath path);

    /** Returns null when nothing exists at path. */
    public FileInfo metadataOrNull(FsPath path) {
        File file = path.toFile();
        boolean isRegularFile = file.isFile();
        boolean isDirectory = file.isDirectory();
        long lastModified = file.lastModified();
        long size = file.length();
        if (!isRegularFile && !isDirectory && lastModified == 0L && size == 0L && !file.exists()) {
            return null;
        }
        return new FileInfo(isRegularFile, isDirectory,
                isRegularFile ? Long.valueOf(size) : null,
                lastModified != 0L ? Long.valueOf(lastModified) : null);
    }
}
