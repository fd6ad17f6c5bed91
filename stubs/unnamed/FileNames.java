// Holder handing on to kotlin.io's File.extension (FilesKt.getExtension): the part of the name
// after the last dot, or "" when there is none.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileNames {
    private FileNames() {
    }

    public static String extension(File file) {
        return FilesKt.getExtension(file);
    }
}
