// kotlinx.coroutines.flow.Flow (of any value) under its scrambled name, as the upstream of retryWhen.
package unnamed

typealias tc1 = kotlinx.coroutines.flow.Flow<Any?>
