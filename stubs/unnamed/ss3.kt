// kotlinx.coroutines' Flow under a scrambled name (the flow that first()-style helpers collect).
package unnamed

typealias ss3 = kotlinx.coroutines.flow.Flow<Any?>
