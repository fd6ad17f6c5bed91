package unnamed;

/** A source handed to TypedMapper kind 23, which only checks its type. */
public interface Source {
}
