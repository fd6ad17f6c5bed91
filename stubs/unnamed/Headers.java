// Stand-in for the network headers of a Coil request (name to values).
package unnamed;

import java.util.Map;

public final class Headers {
    public final Map map;

    public Headers(Map map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Headers && map.equals(((Headers) other).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
