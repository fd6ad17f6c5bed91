// Stand-in for Compose runtime's Recomposer as Glance's session worker drives it
// (runRecomposeAndApplyChanges). The Compose stand-in recomposes a composition by itself when a
// state it read changes, so the loop here only keeps running until its coroutine is cancelled.
package unnamed

import kotlinx.coroutines.awaitCancellation

class RecomposeDriver {
    suspend fun runRecomposition() {
        awaitCancellation()
    }
}
