// The transform of kotlinx.coroutines.flow.transformWhile (a suspend FlowCollector.(value) -> Boolean,
// compiled as a Function3 with the continuation last) under its scrambled name.
package unnamed

typealias ao0 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
