/*
 * A seek target that forwards each new position to sink, skipping values LongHolder.isSame reports
 * equal to the last one forwarded.
 */
package unnamed;

public final class PositionTracker extends BaseNode implements SeekTarget {

    public ValueSink sink;

    public long lastValue;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final void seekTo(long value) {
        // sink must be set before the first seek.
        if (!LongHolder.isSame(lastValue, value)) {
            sink.accept(new LongHolder(value));
            lastValue = value;
        }
    }
}
