package unnamed;

/** A source of signals; TypedMapper kind 4 answers true for any of them. */
public interface SignalSource {
}
