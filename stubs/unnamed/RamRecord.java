// Stand-in for Compose runtime's provider map record of a composer (the composition locals in
// scope while composing).
package unnamed;

import java.util.LinkedHashMap;

public final class RamRecord {
    public final LinkedHashMap<Object, Object> values = new LinkedHashMap<>();
}
