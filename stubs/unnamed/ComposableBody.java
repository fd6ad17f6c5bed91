// Stand-in for a composable body lambda ((Composer, changed) -> Unit) as some callers name it.
package unnamed;

public interface ComposableBody extends ComposableFunction {
}
