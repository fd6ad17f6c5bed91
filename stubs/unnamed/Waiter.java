// Stand-in for Guava's AbstractFuture.Waiter: a thread blocked in get(), in a linked stack.
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class Waiter {
    public static final Waiter TOMBSTONE = new Waiter(false);

    /** The waiting thread (read by UnsafeAtomics under this name). */
    public volatile Thread a;
    /** The next waiter (read by UnsafeAtomics under this name). */
    public volatile Waiter b;

    Waiter(boolean unused) {
    }

    Waiter() {
        FutureBase.ATOMIC_HELPER.setThread(this, Thread.currentThread());
    }

    void setNext(Waiter next) {
        FutureBase.ATOMIC_HELPER.setNext(this, next);
    }

    void unpark() {
        Thread thread = a;
        if (thread != null) {
            a = null;
            LockSupport.unpark(thread);
        }
    }
}
