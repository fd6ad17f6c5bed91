// kotlinx.coroutines.flow.FlowCollector (of any value) under its scrambled name.
package unnamed

typealias ib1 = kotlinx.coroutines.flow.FlowCollector<Any?>
