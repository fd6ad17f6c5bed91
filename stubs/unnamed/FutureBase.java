// Stand-in for Guava's AbstractFuture: a future completed once by set, setException, setFuture or
// cancel, with blocking get() and listeners. Its three state fields keep the names UnsafeAtomics
// looks up (j value, k listeners, l waiters).
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

public abstract class FutureBase implements ListenableResult {
    static final AtomicHelper ATOMIC_HELPER = new UnsafeAtomics();
    private static final Object NULL = new Object();

    /** The value: null while pending, a Pending while following another future, else the result. */
    public volatile Object j;
    /** The listeners still to run. */
    public volatile Outcome k;
    /** The threads waiting in get(). */
    public volatile Waiter l;

    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    private static final class Cancelled {
        final boolean interrupt;

        Cancelled(boolean interrupt) {
            this.interrupt = interrupt;
        }
    }

    /** Set while this future follows another one. */
    private static final class Pending implements Runnable {
        final FutureBase owner;
        final ListenableResult future;

        Pending(FutureBase owner, ListenableResult future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public void run() {
            if (owner.j != this) {
                return;
            }
            if (ATOMIC_HELPER.casValue(owner, this, valueOf(future))) {
                owner.completeAll();
            }
        }
    }

    private static Object valueOf(ListenableResult future) {
        if (future.isCancelled()) {
            return new Cancelled(false);
        }
        try {
            Object v = com.google.common.util.concurrent.Futures.getDone(future);
            return v == null ? NULL : v;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancelled(false);
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    public boolean set(Object value) {
        if (ATOMIC_HELPER.casValue(this, null, value == null ? NULL : value)) {
            completeAll();
            return true;
        }
        return false;
    }

    public boolean setException(Throwable error) {
        if (ATOMIC_HELPER.casValue(this, null, new Failure(error))) {
            completeAll();
            return true;
        }
        return false;
    }

    public boolean setFuture(ListenableResult future) {
        if (j != null) {
            if (j instanceof Cancelled) {
                future.cancel(((Cancelled) j).interrupt);
            }
            return false;
        }
        if (future.isDone()) {
            if (ATOMIC_HELPER.casValue(this, null, valueOf(future))) {
                completeAll();
                return true;
            }
            return false;
        }
        Pending pending = new Pending(this, future);
        if (ATOMIC_HELPER.casValue(this, null, pending)) {
            future.addListener(pending, Runnable::run);
            return true;
        }
        if (j instanceof Cancelled) {
            future.cancel(((Cancelled) j).interrupt);
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object local = j;
        if (local == null || local instanceof Pending) {
            // No interruptTask() hook is called when mayInterruptIfRunning is true, unlike Guava's
            // AbstractFuture.cancel.
            if (ATOMIC_HELPER.casValue(this, local, new Cancelled(mayInterruptIfRunning))) {
                if (local instanceof Pending) {
                    ((Pending) local).future.cancel(mayInterruptIfRunning);
                }
                completeAll();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return j instanceof Cancelled;
    }

    @Override
    public boolean isDone() {
        Object local = j;
        return local != null && !(local instanceof Pending);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Neither listener nor executor is checked for null, unlike Guava, which throws
        // NullPointerException at once for either.
        if (!isDone()) {
            Outcome old = k;
            if (old != Outcome.TOMBSTONE) {
                Outcome added = new Outcome(listener, executor);
                do {
                    added.next = old;
                    if (ATOMIC_HELPER.casOutcome(this, old, added)) {
                        return;
                    }
                    old = k;
                } while (old != Outcome.TOMBSTONE);
            }
        }
        executor.execute(listener);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        while (true) {
            // A done future returns its value even when the thread is interrupted, and the flag
            // stays set, whereas Guava's get() throws InterruptedException before it looks at the
            // value.
            if (isDone()) {
                return report(j);
            }
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            Waiter node = new Waiter();
            Waiter head = l;
            if (head == Waiter.TOMBSTONE) {
                return report(j);
            }
            node.setNext(head);
            if (ATOMIC_HELPER.casWaiters(this, head, node)) {
                while (!isDone()) {
                    LockSupport.park(this);
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                }
                return report(j);
            }
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        // As in the untimed get(), a done future returns without the interrupt check Guava makes
        // first.
        while (!isDone()) {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            LockSupport.parkNanos(this, Math.min(left, 1000000L));
        }
        return report(j);
    }

    private static Object report(Object value) throws ExecutionException {
        if (value instanceof Cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).exception);
        }
        return value == NULL ? null : value;
    }

    /** Called once when the future completes, before the listeners run. */
    protected void afterDone() {
    }

    private void completeAll() {
        for (Waiter w = ATOMIC_HELPER.exchangeWaiters(this); w != null && w != Waiter.TOMBSTONE; w = w.b) {
            w.unpark();
        }
        afterDone();
        Outcome head = ATOMIC_HELPER.exchangeOutcome(this);
        Outcome reversed = null;
        while (head != null && head != Outcome.TOMBSTONE) {
            Outcome next = head.next;
            head.next = reversed;
            reversed = head;
            head = next;
        }
        for (Outcome o = reversed; o != null; o = o.next) {
            // The exception is dropped without any record, whereas Guava's AbstractFuture logs it.
            try {
                o.executor.execute(o.task);
            } catch (RuntimeException e) {
                // A throwing executor must not keep the other listeners from running.
            }
        }
    }
}
