// Stand-in for Compose foundation's WindowInsetsHolder: the window insets of a view (palette:
// navigationBars), one holder per view kept in viewMap (map, cache), weakly keyed.
package unnamed;

import java.util.WeakHashMap;

public final class WeakMapHolder {
    public static final WeakHashMap map = new WeakHashMap();
    public static final WeakHashMap cache = map;

    public final SystemInsets palette = new SystemInsets("navigationBars");

    @SuppressWarnings("unchecked")
    public static WeakMapHolder current(Composer composer) {
        // With no view the composer becomes the key, whereas Compose always keys by LocalView.
        Object key = composer.view != null ? composer.view : composer;
        synchronized (map) {
            WeakMapHolder holder = (WeakMapHolder) map.get(key);
            if (holder == null) {
                holder = new WeakMapHolder();
                map.put(key, holder);
            }
            return holder;
        }
    }
}
