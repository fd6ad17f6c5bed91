// kotlin.Function under an invented name: the marker of every Kotlin function value.
package unnamed;

public interface FunctionType extends kotlin.Function<Object> {
}
