// Stand-in for the client builder that a ConnectionPool reads its RouteDatabase from.
package unnamed;

public final class ConnectionPoolBuilder {
    private final RouteDatabase routeDatabase = new RouteDatabase();

    public RouteDatabase getRouteDatabase() {
        return routeDatabase;
    }
}
