// Stand-in for Compose UI unit's Constraints boxed (as a measure lambda receives it): the packed
// constraints value.
package unnamed;

public final class ConstraintsBox {
    public final long packed;

    public ConstraintsBox(long packed) {
        this.packed = packed;
    }
}
