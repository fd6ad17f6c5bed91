// Stand-in for Compose UI's AndroidPath: a Compose Path over android.graphics.Path.
package unnamed;

import android.graphics.Path;

public final class GraphicsPath {
    public final Path path;

    public GraphicsPath(Path path) {
        this.path = path;
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
