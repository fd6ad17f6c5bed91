// Stand-in for AndroidX lifecycle's Lifecycle.State, in its order.
package unnamed;

public enum LifecyclePhase {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(LifecyclePhase state) {
        return compareTo(state) >= 0;
    }
}
