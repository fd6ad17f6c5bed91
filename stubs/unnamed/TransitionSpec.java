// Stand-in for Coil's Transition.Factory of a request, compared by its spec.
package unnamed;

public final class TransitionSpec {
    public final Object spec;

    public TransitionSpec(Object spec) {
        this.spec = spec;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransitionSpec && spec.equals(((TransitionSpec) other).spec);
    }

    @Override
    public int hashCode() {
        return spec.hashCode();
    }
}
