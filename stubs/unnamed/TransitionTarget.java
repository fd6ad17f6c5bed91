// Stand-in for Compose animation's TransitionState (MutableTransitionState): the state a
// transition is at (currentState), whether it is running, and, for a seekable state, whether it
// is being seeked and to which state.
package unnamed;

public final class TransitionTarget {
    public final StateCell currentState;
    public final StateCell running;
    public boolean seeking;
    public Object seekTarget;

    public TransitionTarget(Object initialState) {
        this.currentState = MoreIcons.mutableStateOf(initialState);
        this.running = MoreIcons.mutableStateOf(Boolean.FALSE);
    }
}
