/*
 * A file system backed by `java.io.File` that treats an already existing directory as a successful
 * `createDirectory`.
 */
package unnamed;

public class JvmSystemFileSystem extends FileSystemBase {
    @Override
    public final void createDirectory(FsPath path) {
        if (path.toFile().mkdir()) {
            return;
        }
        // `mkdir` also returns false when the directory already exists, so the metadata check
        // tells that case apart from a real failure, which is only logged.
        FileInfo info = metadataOrNull(path);
        if (info != null && info.isDirectory) {
            return;
        }
        Logger.errorFor(path, "failed to create directory: ");
    }

    @Override
    public String toString() {
        return "JvmSystemFileSystem";
    }
}
