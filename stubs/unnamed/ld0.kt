// A composable content lambda with a receiver scope (e.g. ColumnScope.() -> Unit) under a scrambled name:
// invoked with (scope, composer, changed flags).
package unnamed

typealias ld0 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
