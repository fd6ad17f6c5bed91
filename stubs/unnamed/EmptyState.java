// Stand-in for a state holder created empty (its value null until set): the value slot only.
package unnamed;

public final class EmptyState {
    public Object value;

    public EmptyState(Object value) {
        this.value = value;
    }
}
