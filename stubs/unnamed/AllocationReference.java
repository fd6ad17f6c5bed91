// Stand-in for OkHttp's StreamAllocationReference: a weak reference to a call using a
// connection, keeping where the call began so a leak can be reported.
package unnamed;

import java.lang.ref.WeakReference;

public final class AllocationReference extends WeakReference {
    public final Object callId;

    public AllocationReference(Allocation referent, Object callId) {
        super(referent);
        this.callId = callId;
    }
}
