/*
 * An abstract Resources subclass whose constructor passes null to the platform Resources
 * constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class AppResources extends Resources {
    protected AppResources() {
        super(null);
    }
}
