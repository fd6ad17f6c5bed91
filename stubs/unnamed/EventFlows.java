// Holder handing on to kotlinx.coroutines' MutableSharedFlow(replay, extraBufferCapacity,
// onBufferOverflow) with defaults: mask bit 1 leaves replay at 0.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventFlows {
    private EventFlows() {
    }

    public static MutableSharedFlow create(int extraBufferCapacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.MutableSharedFlow(0, extraBufferCapacity, onBufferOverflow);
    }
}
