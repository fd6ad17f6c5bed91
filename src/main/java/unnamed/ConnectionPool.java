/*
 * Keeps a concurrent queue of connections: tryAcquireConnection hands the first suitable one to an
 * allocation, and pruneLeakedAllocations drops allocation references whose target has been garbage
 * collected. The keep-alive time is fixed at 300,000,000,000 ns, which is five minutes.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class ConnectionPool {
    public final ConcurrentLinkedQueue connections;
    public final long keepAliveDurationNs;
    public final NamedRunnable cleanupRunnable;
    public final RouteDatabase routeDatabase;

    public ConnectionPool(ConnectionPoolBuilder builder) {
        builder.getClass();
        TimeUnit.MINUTES.getClass();
        this.keepAliveDurationNs = 300000000000L;
        this.routeDatabase = builder.getRouteDatabase();
        String name = TextUtil.concatInto(new StringBuilder(), Util.NAME, " ConnectionPool");
        this.cleanupRunnable = new NamedRunnable(this, name);
        this.connections = new ConcurrentLinkedQueue();
    }

    public final boolean tryAcquireConnection(
            Address address, Allocation allocation, ArrayList routes, boolean mustMultiplex) {
        Iterator it = this.connections.iterator();
        while (it.hasNext()) {
            // Each connection is checked while holding its own lock, so its multiplexed state and
            // eligibility are read together with the acquire.
            RealConnection localConnection = (RealConnection) it.next();
            localConnection.getClass();
            synchronized (localConnection) {
                boolean z = localConnection.multiplexed != null;
                // When mustMultiplex is true, only connections with a non-null multiplexed field
                // are considered; otherwise all are.
                if (!mustMultiplex || z) {
                    if (localConnection.isEligible(address, routes)) {
                        allocation.acquire(localConnection);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int pruneLeakedAllocations(RealConnection realConnection, long j) {
        byte[] emptyBytes = Util.EMPTY_BYTES;
        ArrayList arrayList = realConnection.allocations;
        int i = 0;
        // Index i only advances past live references; after a removal the next element shifts into
        // slot i, so it is checked without incrementing.
        while (i < arrayList.size()) {
            Reference reference = (Reference) arrayList.get(i);
            if (reference.get() != null) {
                i++;
            } else {
                AllocationReference allocationReference = (AllocationReference) reference;

                String str = "A connection to " + realConnection.route.address.host + " was leaked. Did you forget to close a response body?";
                Platform platform =  Platform.INSTANCE;
                platform.logWarning(allocationReference.callId, str);

                arrayList.remove(i);
                // A connection with a leaked allocation is flagged to accept no new exchanges.
                realConnection.noNewExchanges = true;

                if (arrayList.isEmpty()) {
                    // Backdating the idle time by the full keep-alive makes the connection look
                    // idle for five minutes already; for j of 10 minutes in ns, idleAtNs becomes 5
                    // minutes.
                    realConnection.idleAtNs = j - this.keepAliveDurationNs;
                    return 0;
                }
            }
        }
        return arrayList.size();
    }
}
