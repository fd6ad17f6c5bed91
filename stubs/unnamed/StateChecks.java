// Holder handing on to Guava's Preconditions.checkState.
package unnamed;

import com.google.common.base.Preconditions;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    /** Kotlin's check(false) { message }: throws IllegalStateException with the message. */
    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
