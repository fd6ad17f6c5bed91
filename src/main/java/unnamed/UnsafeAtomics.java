/*
 * Implements the AtomicHelper field operations on FutureBase and Waiter objects through
 * sun.misc.Unsafe, using field offsets resolved once in the static initializer. The cas methods
 * compare-and-swap the waiters, outcome and value fields of a FutureBase. The exchange methods
 * build on the cas methods to swap in a TOMBSTONE marker and return the previous value. setNext
 * and setThread write Waiter fields directly.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomics extends AtomicHelper {
    /**
     * Assigned last in the static block, only after every offset has been resolved.
     */
    public static final Unsafe UNSAFE;
    public static final long outcomeOffset;
    public static final long valueOffset;
    public static final long waitersOffset;
    public static final long threadOffset;
    public static final long nextOffset;

    @Override
    public final void setNext(Waiter waiter, Waiter newValue) {
        // A plain putObject, without the memory-ordering effects of the compare-and-swap calls.
        UNSAFE.putObject(waiter, nextOffset, newValue);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        UNSAFE.putObject(waiter, threadOffset, thread);
    }

    // The loops retry only when a CAS fails while the field still holds the expected value
    @Override
    public final boolean casOutcome(FutureBase slot, Outcome expect, Outcome newOutcome) {
        while (true) {
            if (UNSAFE.compareAndSwapObject(slot, outcomeOffset, expect, newOutcome)) {
                return true;
            }
            // Example: the field holds X and expect is X, but another thread swaps in Y first; the
            // reread sees Y and the method returns false instead of looping.
            if (UNSAFE.getObject(slot, outcomeOffset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(FutureBase slot, Object expect, Object newValue) {
        while (true) {
            if (UNSAFE.compareAndSwapObject(slot, valueOffset, expect, newValue)) {
                return true;
            }
            if (UNSAFE.getObject(slot, valueOffset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casWaiters(FutureBase slot, Waiter next, Waiter newValue) {
        while (true) {
            if (UNSAFE.compareAndSwapObject(slot, waitersOffset, next, newValue)) {
                return true;
            }
            if (UNSAFE.getObject(slot, waitersOffset) != next) {
                return false;
            }
        }
    }

    @Override
    public final Waiter exchangeWaiters(FutureBase slot) {
        // A field already holding TOMBSTONE is returned without another CAS. Otherwise the value
        // read is swapped for TOMBSTONE, retrying if another thread changed it in between, and the
        // replaced value is returned.
        Waiter newValue = Waiter.TOMBSTONE;
        Waiter old;
        do {
            // Reads field l directly, the same field that waitersOffset addresses.
            old = slot.l;
            if (newValue == old) {
                return old;
            }

        } while (!casWaiters(slot, old, newValue));

        return old;
    }

    @Override
    public final Outcome exchangeOutcome(FutureBase slot) {
        Outcome newValue = Outcome.TOMBSTONE;
        Outcome old;
        do {
            old = slot.k;
            if (newValue == old) {
                return old;
            }

        } while (!casOutcome(slot, old, newValue));

        return old;
    }

    static {
        Unsafe unsafe;
        try {
            // getUnsafe may refuse with SecurityException; the fallback obtains the instance
            // inside a privileged action instead.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException securityException) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeAction((byte) 0));
            } catch (PrivilegedActionException actionException) {
                // Failure of both routes aborts class initialization, so this helper cannot be
                // loaded at all.
                throw new RuntimeException("Could not initialize intrinsics", actionException.getCause());
            }
        }

        try {
            // Offsets are looked up by the exact declared field names in FutureBase and Waiter; if
            // any name is missing, class initialization throws.
            waitersOffset = unsafe.objectFieldOffset(FutureBase.class.getDeclaredField("l"));
            outcomeOffset = unsafe.objectFieldOffset(FutureBase.class.getDeclaredField("k"));
            valueOffset = unsafe.objectFieldOffset(FutureBase.class.getDeclaredField("j"));
            threadOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            UNSAFE = unsafe;
        } catch (NoSuchFieldException fieldException) {
            throw new RuntimeException(fieldException);
        }
    }
}
