/*
 * Opens the source, fills a fresh ListCollector and returns that collector itself; kind is stored,
 * but compute does the same for every kind.
 */
package unnamed;

/**
 * Reads from an ItemSource; kind 10 opens the source and returns the collected items.
 */
public final class SourceMapper implements Computation {
    public final ItemSource source;
    public final byte kind;

    public SourceMapper(ItemSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        ListCollector collector = new ListCollector();
        source.open().collectInto(collector);
        return collector;
    }
}
