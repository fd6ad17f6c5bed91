/*
 * Keeps a Computation and reruns it on every resolveState call, so the state is never cached here.
 */
package unnamed;

/** An element whose state is worked out on request from its state source. */
public final class FocusElement {
    public final Computation state;

    public FocusElement(Computation state) {
        this.state = state;
    }

    public Object resolveState() {
        return state.compute();
    }
}
