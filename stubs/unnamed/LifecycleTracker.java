// Stand-in for AndroidX lifecycle's LifecycleRegistry: the lifecycle of an owner, moved by
// setCurrentState (enforceMainThread is kept, not checked).
package unnamed;

public final class LifecycleTracker extends LifecycleHandle {
    public final Object owner;
    public final boolean enforceMainThread;

    public LifecycleTracker(Object owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }
}
