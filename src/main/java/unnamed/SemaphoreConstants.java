/*
 * Semaphore tuning values and marker symbols: MAX_SPIN_CYCLES and SEGMENT_SIZE come from
 * Checks.systemProp with the named properties, and the four Symbols are separate marker instances.
 */
package unnamed;

public abstract class SemaphoreConstants {

    public static final int MAX_SPIN_CYCLES = Checks.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");

    public static final Symbol PERMIT = new Symbol("PERMIT", (byte) 1);

    public static final Symbol TAKEN = new Symbol("TAKEN", (byte) 1);

    public static final Symbol BROKEN = new Symbol("BROKEN", (byte) 1);

    public static final Symbol CANCELLED = new Symbol("CANCELLED", (byte) 1);

    public static final int SEGMENT_SIZE = Checks.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
