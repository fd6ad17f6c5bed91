// Holder handing on to kotlinx.coroutines.flow.first (the first value a flow emits).
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
