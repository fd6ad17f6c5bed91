// Stand-in for kotlin.jvm.internal.CallableReference (whose fields are private there): the bound
// receiver, the owner class, name and JVM signature of a function reference, and the reflected
// callable once computed (without kotlin-reflect, the reference itself).
package unnamed;

public abstract class FunctionReferenceBase {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    /**
     * Stays null, as initReflected sets nothing, whereas CallableReference.compute() stores what
     * computeReflected returns.
     */
    public ReflectedCallable reflected;

    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /** The owner class: kotlin.jvm.internal.Reflection's package or class of the owner. */
    public Object getOwner() {
        if (owner == null) {
            return null;
        }
        return isTopLevel ? kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(owner)
                : kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(owner);
    }

    /** computeReflected(): without kotlin-reflect nothing is looked up. */
    public void initReflected() {
    }
}
