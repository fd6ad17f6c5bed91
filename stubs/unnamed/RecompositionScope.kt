// Holder handing on to kotlinx.coroutines.CoroutineScope: the scope of a widget session's
// recomposition, cancelled when the recomposition fails.
package unnamed

import kotlinx.coroutines.CoroutineScope

typealias RecompositionScope = CoroutineScope
