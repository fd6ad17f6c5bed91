// Stand-in for Compose UI layout's Measurable: a child that measures itself within constraints
// (packed, see ConstraintsKt).
package unnamed;

public interface Measurable {
    /**
     * Compose's Measurable also carries parentData and the intrinsic size queries; this one only
     * measures.
     */
    Placeable measure(long constraints);
}
