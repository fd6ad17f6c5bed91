// Stand-in for Compose UI's Path() factory (AndroidPath_androidKt.Path): a new empty path.
package unnamed;

import android.graphics.Path;

public final class PathBuilders {
    private PathBuilders() {
    }

    public static GraphicsPath create() {
        return new GraphicsPath(new Path());
    }
}
