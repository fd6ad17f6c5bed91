// Holder handing on to AndroidX core's bundleOf(): an empty Bundle.
package unnamed;

import android.os.Bundle;

public final class Bundles {
    private Bundles() {}

    public static Bundle bundleOf() {
        return new Bundle();
    }
}
