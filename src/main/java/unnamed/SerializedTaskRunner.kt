package unnamed

import kotlinx.coroutines.sync.Mutex

class SerializedTaskRunner(val source: yd1, val tracker: cj3) {

    suspend fun execute() {
        // The lock is held across the check and the run so two runs never overlap.
        lock.lock()
        try {
            val current = source.a().toSet()
            // Nothing runs when the tracker rejects the current value; the lock is still released.
            if (!tracker.d(current)) {
                return
            }
            hr3.C(source.a, false, true, ab0(29))
            tracker.b()
        } finally {
            lock.unlock()
        }
    }

    companion object {
        // Shared by all instances so that only one run is active at a time.
        @JvmField
        val lock = Mutex()
    }
}
