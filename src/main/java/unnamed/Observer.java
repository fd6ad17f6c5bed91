package unnamed;

/** An observer handed to TypedMapper's observer case, which only checks its type. */
public interface Observer {
}
