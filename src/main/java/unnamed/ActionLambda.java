/*
 * Runs one of several click actions, chosen by kind, when compute is called; first and second are
 * cast to whatever that kind needs. Kinds 17 and 22 return a fixed packed value, and any other
 * kind throws.
 */
package unnamed;

/**
 * Click actions of the settings screens, picked by kind: 6 flips a switch setting (first the key,
 * second the TrackState), 27 picks the "none" entry of an option list (first the sink, second the
 * list, which the sink gets).
 */
public final class ActionLambda implements Computation {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ActionLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Object compute() {
        switch (kind) {
            case 6: {
                // Reads the flag's current value from the state and stores its negation, so false
                // becomes true and the next call turns it back.
                en3 key = (en3) first;
                TrackState state = (TrackState) second;
                boolean on = ((Boolean) FlagReader.read(state.value, key)).booleanValue();
                state.set(key, !on);
                return kotlin.Unit.INSTANCE;
            }
            // Hands second to the sink and returns Unit.
            case 27:
                ((ValueSink) first).accept(second);
                return kotlin.Unit.INSTANCE;
            case 17:
            case 22:
                // The text magnifiers' center (first the selection manager, second its size state):
                // no handle is being dragged over laid-out text here, so it is Offset.Unspecified.
                return Long.valueOf(0x7FC000007FC00000L);
            default:
                // Unknown kinds fail at once, with the kind in the message.
                throw new IllegalStateException("ActionLambda kind " + kind);
        }
    }
}
