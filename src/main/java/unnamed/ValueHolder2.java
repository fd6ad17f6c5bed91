/*
 * Pairs a fixed value with a snapshot state captured from its source at construction.
 */
package unnamed;

public final class ValueHolder2 implements SnapshotValue {
  public final Object value;

  public final StateSource source;
  public StateSnapshot state;

  public ValueHolder2(Object value, StateSource source) {
    this.value = value;
    this.source = source;
    // Reads currentState only once, so later changes on the source do not show unless state is
    // reassigned.
    state = source.currentState;
  }

  @Override public Object getValue() {
    return value;
  }

  @Override public StateSnapshot getState() {
    return state;
  }
}
