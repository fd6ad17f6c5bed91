// The value TaskRunner kind 14 derives: the snackbar state with its settled value, transform and
// combined layout.
package unnamed;

public final class Combined {
    public final SnackbarState state;
    public final Settled settled;
    public final Transform transform;
    public final Combiner combiner;

    public Combined(SnackbarState state, Settled settled, Transform transform, Combiner combiner) {
        this.state = state;
        this.settled = settled;
        this.transform = transform;
        this.combiner = combiner;
    }
}
