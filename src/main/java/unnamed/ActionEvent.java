/*
 * Immutable holder that pairs an action number with an optional argument, both fixed at
 * construction.
 */
package unnamed;

/** An action handed to a ValueSink: which action, with its optional argument. */
public final class ActionEvent {
    public final int action;
    public final Object argument;

    public ActionEvent(int action, Object argument) {
        this.action = action;
        this.argument = argument;
    }
}
