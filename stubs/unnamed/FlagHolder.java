// Holder of a boolean a lambda writes (Kotlin's Ref.BooleanRef).
package unnamed;

public final class FlagHolder {
    public boolean value;
}
