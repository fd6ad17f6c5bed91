// Stand-in for androidx.work.Constraints: what must hold before work runs (recorded; this
// stand-in treats network, charging, idle, battery and storage as satisfied).
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Unlike androidx.work.Constraints, this stub has no equals or hashCode, so two instances holding
 * the same values are never equal.
 */
public final class WorkConstraints {
    public static final WorkConstraints defaults = new WorkConstraints(NetworkRequestSpec.empty, NetworkType.NOT_REQUIRED,
            false, false, false, false, -1L, -1L, Collections.emptySet());

    public final NetworkRequestSpec networkRequest;
    public final NetworkType requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    public final Set contentUriTriggers;

    public WorkConstraints(NetworkRequestSpec networkRequest, NetworkType requiredNetworkType, boolean requiresCharging,
                           boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
                           long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.networkRequest = networkRequest;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }
}
