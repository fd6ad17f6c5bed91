// Holder of a value a lambda writes (Kotlin's Ref.ObjectRef).
package unnamed;

public final class ObjectHolder {
    public Object value;
}
