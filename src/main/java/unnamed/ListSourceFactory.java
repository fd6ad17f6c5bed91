/*
 * Computation that builds a collection from an ItemSource. Variant 0 opens the source and collects
 * it into a ListCollector during compute; other variants wrap the source in a CachedList over a
 * SourceMapper.
 */
package unnamed;

public final class ListSourceFactory implements Computation {
    public final byte variant;
    public final ItemSource source;

    public ListSourceFactory(ItemSource dataSource, byte b) {
        this.variant = b;
        this.source = dataSource;
    }

    @Override
    public final Object compute() {
        byte b = this.variant;
        ItemSource source = this.source;
        switch (b) {
            case 0:
                ListCollector listCollector = new ListCollector();
                source.open().collectInto(listCollector);
                return listCollector;
            default:
                return new CachedList(new SourceMapper(source, (byte) 10));
        }
    }
}
