// Stand-in for Media3's Rating: a rating that goes into a Bundle with its rating type under
// VERSION_KEY (FIELD_RATING_TYPE, key "0"); isFirstFlagSet is isRated.
package unnamed;

import android.os.Bundle;

public abstract class BundleableBase {
    public static final String VERSION_KEY = Integer.toString(0, 36);

    public abstract boolean isFirstFlagSet();

    public abstract Bundle toBundle();
}
