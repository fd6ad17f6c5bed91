// Stand-in for the State that Compose runtime's rememberUpdatedState(value) answers: a remembered
// mutable state whose value is set to the latest argument on every composition.
package unnamed;

public final class RememberedState extends MutableValue {
    public RememberedState(Object value) {
        super(value);
    }
}
