// Stand-in for AndroidX savedstate's SavedState (a Bundle on Android): the saved values by key.
package unnamed;

import java.util.LinkedHashMap;

public final class SavedState {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
}
