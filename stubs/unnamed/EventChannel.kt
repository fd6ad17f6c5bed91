// Stand-ins for kotlinx.coroutines channels as the code calls them: EventChannel over a real
// Channel (trySend gives Unit or a ChannelFailure, tryReceive the element or null, receive takes
// the caller's continuation); Channels.create(capacity, mask, onUndelivered) = Channel(capacity);
// Timeouts.runWithTimeout = withTimeoutOrNull; Sequences.iterator = the sequence iterator of
// untilNull (the elements of a generator until it gives null).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

class EventChannel(capacity: Int) {
    @JvmField
    val channel = Channel<Any?>(capacity)

    fun trySend(element: Any?): Any {
        val result = channel.trySend(element)
        return if (result.isSuccess) Unit else ChannelFailure(result.exceptionOrNull())
    }

    fun tryReceive(): Any? = channel.tryReceive().getOrNull()

    @Suppress("UNCHECKED_CAST")
    fun receive(continuation: Any?): Any? {
        val block: suspend () -> Any? = { channel.receive() }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/** A failed send (the channel full or closed, with the close cause if any). */
class ChannelFailure(@JvmField val cause: Throwable?)

object Channels {
    @JvmStatic
    fun create(capacity: Int, mask: Int, onUndelivered: Any?): EventChannel = EventChannel(capacity)
}

object Timeouts {
    /** Runs [block] (scope, continuation) for up to [timeMillis]; null on timeout. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runWithTimeout(timeMillis: Long, block: Invokable2, continuation: Any?): Any? {
        val run: suspend () -> Any? = {
            withTimeoutOrNull(timeMillis) {
                suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) }
            }
        }
        return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

object Sequences {
    @JvmStatic
    fun iterator(generator: () -> Any?): Iterator<Any?> = kotlin.sequences.iterator {
        while (true) {
            val element = generator() ?: break
            yield(element)
        }
    }
}
