// Combines a snackbar's layout info with the settled animation value.
package unnamed;

public final class Combiner {
    public final LayoutInfo layout;
    public final Settled settled;

    public Combiner(LayoutInfo layout, Settled settled) {
        this.layout = layout;
        this.settled = settled;
    }
}
