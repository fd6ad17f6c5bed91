// The predicate of kotlinx.coroutines.flow.retryWhen (a suspend FlowCollector.(cause, attempt) ->
// Boolean, compiled as a Function4 with the continuation last) under its scrambled name: ai1 is that
// Function4, its invoke named n.
package unnamed

typealias zy4 = ai1
