// Stand-in for Guava's AbstractFuture.AtomicHelper: the atomic field operations a FutureBase
// needs (UnsafeAtomics is the Unsafe-backed one).
package unnamed;

public abstract class AtomicHelper {
    public abstract void setNext(Waiter waiter, Waiter newValue);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean casOutcome(FutureBase future, Outcome expect, Outcome update);

    public abstract boolean casValue(FutureBase future, Object expect, Object update);

    public abstract boolean casWaiters(FutureBase future, Waiter expect, Waiter update);

    public abstract Waiter exchangeWaiters(FutureBase future);

    public abstract Outcome exchangeOutcome(FutureBase future);
}
