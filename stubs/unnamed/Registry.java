// Stand-in for Glance's SessionManager scope: the open widget sessions by their key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Registry {
    public final Map<String, SessionEntry> entries = new LinkedHashMap<>();
}
