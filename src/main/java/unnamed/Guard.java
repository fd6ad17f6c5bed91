/*
 * Pairs a Computation with a Runnable: isSatisfied reruns the condition on each call, and stop
 * runs the action whether or not the condition holds.
 */
package unnamed;

/**
 * A condition with a stop action: TaskRunner kind 2 launches the stop (AppTasks stage 0) once the
 * condition holds.
 */
public final class Guard implements Stoppable {
    public final Computation condition;
    public final Runnable onStop;

    public Guard(Computation condition, Runnable onStop) {
        this.condition = condition;
        this.onStop = onStop;
    }

    public boolean isSatisfied() {
        // Only a Boolean TRUE counts; false, null or any non-Boolean result leaves the guard
        // unsatisfied.
        return Boolean.TRUE.equals(condition.compute());
    }

    @Override
    public void stop() {
        onStop.run();
    }
}
