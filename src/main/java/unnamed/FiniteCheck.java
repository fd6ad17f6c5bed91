/*
 * Computation that compares a packed value from its source with a fixed marker; both modes run the
 * same test.
 */
package unnamed;

public final class FiniteCheck implements Computation {
    public final byte mode;
    public final PackedValueSource source;

    public FiniteCheck(PackedValueSource source, byte mode0) {
        this.mode = mode0;
        this.source = source;
    }

    // True unless the packed value equals the unspecified marker.
    @Override
    public final Object compute() {
        switch (this.mode) {
            case 0: {
                // The mask clears bit 63 and bit 31, the top bit of each 32-bit half, so a value
                // that differs from the marker only in those bits also gives false.
                return (Object) ((0x7fffffff7fffffffL & this.source.get()) != 9205357640488583168L);
            }
            default: {
                return (Object) ((0x7fffffff7fffffffL & this.source.get()) != 9205357640488583168L);
            }
        }
    }
}
