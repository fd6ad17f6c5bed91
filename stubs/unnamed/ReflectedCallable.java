// Stand-in for kotlin.reflect.KCallable as function references use it without kotlin-reflect: a
// callable known by name.
package unnamed;

public interface ReflectedCallable {
}
