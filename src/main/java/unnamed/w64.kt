package unnamed

import androidx.glance.session.SessionWorker
import kotlin.time.TimeSource
import kotlinx.coroutines.sync.Mutex

class w64 : q64 {

    val a: Class<*> = SessionWorker::class.java

    val b: q54 = q54(5.toByte())

    val c: TimeSource = TimeSource.Monotonic

    val d: Mutex = Mutex()

    val e: v64 = v64(this)

    companion object {
        // Runs the block with the scope while holding the mutex; the mutex is released on every exit path.
        @JvmStatic
        suspend fun a(manager: w64, block: yh1): Any? {
            // The lock is taken before the block runs so that only one block at a time works with
            // the scope.
            val mutex = manager.d
            mutex.lock()
            try {
                return block.g(manager.e)
            } finally {
                mutex.unlock()
            }
        }
    }

}
