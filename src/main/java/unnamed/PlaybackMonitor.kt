/*
 * Keeps a shared count of live-progress viewers in a state flow, and a handler on the main looper
 * for posting work. release clamps at zero, so an extra release leaves 0 rather than a negative
 * count.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Counts the screens and widgets that show live progress (counter), and runs the service's
 * periodic updates on the main thread.
 */
object PlaybackMonitor {
    @JvmField
    val counter = MutableStateFlow(0)

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun acquire() {
        counter.value = counter.value + 1
    }

    @JvmStatic
    fun release() {
        counter.value = (counter.value - 1).coerceAtLeast(0)
    }

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}
