// Stand-in for WorkManager's WorkTypeConverters: the ints and blobs of the workspec table to and
// from their types.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class NullUtils {
    private NullUtils() {
    }

    public static WorkState toWorkState(int value) {
        return WorkState.values()[value];
    }

    public static WorkState toState(int value) {
        return toWorkState(value);
    }

    public static BackoffPolicy toEasing(int value) {
        return BackoffPolicy.values()[value];
    }

    public static BackoffPolicy toBackoffPolicy(int value) {
        return toEasing(value);
    }

    public static OutOfQuotaPolicy toPolicy(int value) {
        return OutOfQuotaPolicy.values()[value];
    }

    public static OutOfQuotaPolicy toOutOfQuotaPolicy(int value) {
        return toPolicy(value);
    }

    public static NetworkType toNetworkType(int value) {
        return value >= 0 && value < NetworkType.values().length ? NetworkType.values()[value] : NetworkType.NOT_REQUIRED;
    }

    /** The stand-in keeps no platform network request, so any stored blob reads as none. */
    public static NetworkRequestSpec toNetworkRequest(byte[] blob) {
        return NetworkRequestSpec.empty;
    }

    /**
     * The blob is ignored and always gives an empty set, unlike WorkManager, which reads the
     * stored content URI triggers from it.
     */
    public static Set toTriggerSet(byte[] blob) {
        return Collections.emptySet();
    }

    public static java.util.LinkedHashSet toContentUriTriggers(byte[] blob) {
        return new java.util.LinkedHashSet<>(toTriggerSet(blob));
    }
}
