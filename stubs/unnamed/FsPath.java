// Stand-in for Okio's Path: a file system path, handing on to java.io.File.
package unnamed;

import java.io.File;

public final class FsPath {
    public final String path;

    public FsPath(String path) {
        this.path = path;
    }

    public File toFile() {
        return new File(path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FsPath && ((FsPath) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
