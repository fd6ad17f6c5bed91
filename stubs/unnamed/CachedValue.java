// Stand-in for a lazily filled static cache slot (kotlin.Lazy's value holder as a generated
// Kotlin file keeps one): the value once computed, null before.
package unnamed;

public final class CachedValue {
    public Object value;

    public CachedValue(Object value) {
        this.value = value;
    }
}
