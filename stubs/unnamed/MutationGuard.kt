// Stand-in for Compose foundation's MutatorMutex: the mutator now running (current), the mutex that
// lets one mutation run at a time, and install, which makes a mutator current and cancels the one
// it replaces (a running mutator of higher priority stops the newcomer instead).
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class MutationGuard {
    @JvmField val current = AtomicReference<MutationEntry?>(null)
    @JvmField val mutex = Mutex()

    fun install(mutator: MutationEntry) {
        while (true) {
            val previous = current.get()
            if (previous != null && !mutator.canInterrupt(previous)) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(previous, mutator)) {
                previous?.cancel()
                return
            }
        }
    }
}

/** Compose foundation's MutatorMutex under the name StateCoroutine uses. */
typealias MutatorLock = MutationGuard
