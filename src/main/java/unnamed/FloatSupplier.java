/*
 * A one-method interface whose get() produces a float on every call, with nothing stored.
 */
package unnamed;

/** Supplies a float, such as the volume a crossfade starts from. */
public interface FloatSupplier {
    float get();
}
