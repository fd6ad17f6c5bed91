/*
 * Holds one long as an immutable value. Equality, hash code and text all come from that single
 * packed number, so two instances are equal exactly when their longs match.
 */
package unnamed;

final public class IndirectPointerEventData {
    public final long packedValue;

    public IndirectPointerEventData(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndirectPointerEventData ? this.packedValue == ((IndirectPointerEventData)other).packedValue : false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ")";
    }
}
