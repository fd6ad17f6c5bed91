/*
 * Callback pair with no default methods, so every implementer must handle both.
 */
package unnamed;

/** Hears the bit-perfect controller: its active flag (with the generation) and each new status. */
public interface StateListener {
    void onActiveChanged(boolean active, long generation);

    void onStatusChanged(BitPerfectStatus status);
}
