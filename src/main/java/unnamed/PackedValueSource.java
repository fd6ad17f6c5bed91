/*
 * Supplies, on demand, a single long that holds two packed floats.
 */
package unnamed;

/** Supplies a value packed into a long (two floats), read by FiniteCheck. */
public interface PackedValueSource {
    long get();
}
