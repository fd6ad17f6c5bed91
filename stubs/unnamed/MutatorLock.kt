// Stand-in for Compose foundation's MutatorMutex: the mutator now running (current) and the mutex
// that lets one mutation run at a time.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class MutatorLock {
    @JvmField val current = AtomicReference<ActiveMutator?>(null)
    @JvmField val mutex = Mutex()
}
