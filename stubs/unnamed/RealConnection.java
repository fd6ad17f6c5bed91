// Stand-in for OkHttp's RealConnection: one connection to a route, with references to the calls
// (allocations) that use it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RealConnection {
    public final Route route;
    /** WeakReferences (AllocationReference) to the calls using this connection. */
    public final ArrayList allocations = new ArrayList();
    /** The HTTP/2 session when this connection is multiplexed, else null. */
    public Object multiplexed;
    public boolean noNewExchanges;
    public long idleAtNs = Long.MAX_VALUE;
    public int allocationLimit = 1;

    public RealConnection(Route route) {
        this.route = route;
    }

    /** True when a new call to address may use this connection. */
    public boolean isEligible(Address address, List routes) {
        if (allocations.size() >= allocationLimit || noNewExchanges) {
            return false;
        }
        if (route.address.equals(address)) {
            return true;
        }
        // Sharing a connection here only needs this connection's route to be in routes. OkHttp
        // also requires a matching direct route and checks the new host against the connection's
        // certificate.
        return multiplexed != null && routes != null && routes.contains(route);
    }
}
