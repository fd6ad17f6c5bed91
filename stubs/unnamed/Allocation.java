// Stand-in for OkHttp's StreamAllocation/Transmitter: one call's hold on a connection.
package unnamed;

public final class Allocation {
    public final Object callId;
    public RealConnection connection;

    public Allocation(Object callId) {
        this.callId = callId;
    }

    public void acquire(RealConnection connection) {
        if (this.connection != null) {
            throw new IllegalStateException();
        }
        this.connection = connection;
        connection.allocations.add(new AllocationReference(this, callId));
    }
}
