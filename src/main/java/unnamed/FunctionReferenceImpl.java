/*
 * A function reference whose identity is its name, signature, receiver and owner class; arity is
 * kept separately and does not affect equality. toString resolves the reflected form lazily and
 * prints plain text when that form is this object itself.
 */
package unnamed;

public class FunctionReferenceImpl extends FunctionReferenceBase implements FunctionMarker, ReflectedCallable, FunctionType {
    public final byte arity;

    /**
     * Arity is narrowed to a byte, so only values from -128 to 127 keep their value; bit 0 of
     * flags becomes the boolean passed to the base constructor.
     */
    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = (byte) arity;
    }

    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        this(arity, Defaults.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object other) {
        ReflectedCallable callable = this;
        if (other != this) {
            if (other instanceof FunctionReferenceImpl) {
                FunctionReferenceBase reference = (FunctionReferenceImpl) other;
                if (this.name.equals(reference.name) && this.signature.equals(reference.signature) && ObjectsKt.areEqual(this.receiver, reference.receiver) && this.getOwner().equals(reference.getOwner())) {
                    return true;
                }
            } else if (other instanceof FunctionReferenceImpl) {
                ReflectedCallable reflected = this.reflected;
                if (reflected == null) {
                    this.initReflected();
                    this.reflected = this;
                } else {
                    callable = reflected;
                }
                return other.equals(callable);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        this.getOwner();
        // The owner hash times 31 is mixed with the name, then the signature hash is added. The
        // receiver is left out, which still gives equal hashes for equal references.
        int hash = HashUtils.mix(this.getOwner().hashCode() * 31, 31, this.name);
        return this.signature.hashCode() + hash;
    }

    @Override
    public final String toString() {
        ReflectedCallable reflected = this.reflected;
        if (reflected == null) {
            this.initReflected();
            this.reflected = this;
            reflected = this;
        }
        if (reflected != this) {
            return reflected.toString();
        }
        // Example: a reference named "play" prints "function play (Kotlin reflection is not
        // available)".
        String name = this.name;
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return StringConcat.of("function ", name, " (Kotlin reflection is not available)");
    }
}
