/*
 * Bundles the palette values to store; the constructor keeps the given map and set as they are,
 * without copying them.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/** The palette to store: a colour (Integer) per ColorKey, and the colour values that are switched on. */
public final class Snapshot {
    public final Map colors;
    public final Set enabled;

    public Snapshot(Map colors, Set enabled) {
        this.colors = colors;
        this.enabled = enabled;
    }
}
