// Stand-in for AndroidX activity's EdgeToEdgeBase: the per-API step that adjusts the window's
// attributes for edge-to-edge (the base leaves them as they are).
package unnamed;

import android.view.Window;

public class WindowSetter {
    public void setAttributes(Window window) {
    }
}
