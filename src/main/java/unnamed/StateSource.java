/*
 * Pairs a source status with a value state. current() reads value.getValue() on each call rather
 * than caching it, and currentState is a public field that this class never sets, left to callers.
 */
package unnamed;

/**
 * A value the screen follows while its source moves: source.status tells whether the source has
 * settled, current() reads the value now, and currentState is the snapshot it was last read in.
 */
public final class StateSource {
    /** The moving side: its status is a State holding a SourceState. */
    public static final class Source {
        public final ValueState status;

        public Source(ValueState status) {
            this.status = status;
        }
    }

    public final Source source;
    private final ValueState value;
    public StateSnapshot currentState;

    public StateSource(Source source, ValueState value) {
        this.source = source;
        this.value = value;
    }

    public Object current() {
        return value.getValue();
    }
}
