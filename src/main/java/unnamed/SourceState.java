/*
 * Plain two-value status with no data attached; Moving comes first in ordinal order.
 */
package unnamed;

/** Where a dragged or animated value stands: still moving, or settled at its target. */
public enum SourceState {
    Moving,
    Settled
}
