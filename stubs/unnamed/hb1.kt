// Holder giving kotlinx.coroutines.flow.Flow (of any value) the short name the code uses.
package unnamed

typealias hb1 = kotlinx.coroutines.flow.Flow<Any?>
