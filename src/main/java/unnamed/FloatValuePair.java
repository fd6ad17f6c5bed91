/*
 * Pairs a nullable boxed Float scale with a PairedValue, both fixed at construction.
 */
package unnamed;

public final class FloatValuePair {
    public final Float scale;
    public final PairedValue value;

    public FloatValuePair(Float scale, PairedValue value) {
        super();
        this.scale = scale;
        this.value = value;
    }
}
