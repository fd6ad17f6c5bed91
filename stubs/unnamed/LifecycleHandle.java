// Stand-in for AndroidX lifecycle's Lifecycle (as LifecycleRegistry keeps it): the current state
// and the observers told of each state it moves to.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LifecycleHandle {
    /** A LifecycleEventObserver, told the state the lifecycle moved to. */
    public interface Observer {
        void onStateChanged(LifecycleHandle lifecycle, LifecyclePhase state);
    }

    private final List<Observer> observers = new ArrayList<>();
    private LifecyclePhase state = LifecyclePhase.INITIALIZED;

    public LifecyclePhase getCurrentState() {
        return state;
    }

    public LifecyclePhase currentState() {
        return state;
    }

    public void addObserver(Observer observer) {
        // Adding here neither replays past states to the new observer nor skips one already added,
        // unlike LifecycleRegistry.
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void setCurrentState(LifecyclePhase newState) {
        if (state == newState) return;
        state = newState;
        for (Observer observer : new ArrayList<>(observers)) {
            // Observers get one call with the final state, unlike LifecycleRegistry, which sends
            // each event between the states.
            observer.onStateChanged(this, newState);
        }
    }
}
