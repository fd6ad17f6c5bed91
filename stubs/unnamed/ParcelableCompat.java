// Stand-in for AndroidX core's BundleCompat.getParcelable on API 34 and later: the typed Bundle
// lookup of an ActivityResult (null when the key holds something else).
package unnamed;

import android.os.Bundle;

public final class ParcelableCompat {
    private ParcelableCompat() {
    }

    public static ActivityResult getParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key, ActivityResult.class);
    }
}
