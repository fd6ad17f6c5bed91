// Stand-in for AndroidX lifecycle's ViewModel as far as its keyed closeables go (addCloseable /
// getCloseable by key).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ExtrasBundle {
    private final Map<String, Object> closeables = new HashMap<>();

    public Object get(String key) {
        return closeables.get(key);
    }

    /**
     * Never closes it, unlike a cleared ViewModel.
     */
    public void put(String key, Object closeable) {
        closeables.put(key, closeable);
    }
}
