// Stand-in for protobuf-lite's GeneratedMessageLite: the base of lite message classes. A message
// is mutable while its builder fills it and immutable once built; a builder copies it before
// changing a built one.
package unnamed;

public abstract class GeneratedMessageLite implements Cloneable {
    public boolean mutable = true;

    /** A mutable copy with the same field values. */
    public final GeneratedMessageLite mutableCopy() {
        try {
            GeneratedMessageLite copy = (GeneratedMessageLite) super.clone();
            copy.mutable = true;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
