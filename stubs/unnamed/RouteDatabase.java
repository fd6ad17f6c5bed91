// Stand-in for OkHttp's RouteDatabase: the routes that failed lately, to be tried last.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RouteDatabase {
    private final Set failedRoutes = new LinkedHashSet();

    public synchronized void failed(Route route) {
        failedRoutes.add(route);
    }

    public synchronized void connected(Route route) {
        failedRoutes.remove(route);
    }

    public synchronized boolean shouldPostpone(Route route) {
        return failedRoutes.contains(route);
    }
}
