/*
 * Holds two Reading objects rather than floats, so each value is produced fresh by calling value()
 * whenever a comparison needs it.
 */
package unnamed;

/** Two float readings compared by ThresholdCondition; each is read when asked. */
public final class FloatPair {
    public final Reading first;
    public final Reading second;

    public FloatPair(Reading first, Reading second) {
        this.first = first;
        this.second = second;
    }

    public interface Reading {
        float value();
    }
}
