/*
 * A WindowSetter whose setAttributes rejects a null window, then passes that window's current
 * layout params to WindowLayoutHelper.apply.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

public class WindowAttributesSetter extends WindowSetter {
    @Override
    public void setAttributes(Window window) {
        Objects.requireNonNull(window);
        WindowManager.LayoutParams attrs = window.getAttributes();
        WindowLayoutHelper.apply(attrs);
    }
}
