// Stand-ins for kotlinx.coroutines and Room internals that BonesBackgroundTask names: a timeout job
// (deadline, remaining time), its cancellation cause, the SharingCommand enum, a MutableStateFlow
// used as StateFlow's internal update(expect, value), Room's transaction context (dispatcher
// wrapper, thread-local element), and a suspending cache lookup through a function reference.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlin.jvm.internal.FunctionReferenceImpl

/** A scope that is cancelled once its wall-clock deadline (ms) has passed. */
class TimeoutJob(override val coroutineContext: CoroutineContext, timeoutMillis: Long) : CoroutineScope {
    /**
     * The deadline is in wall-clock milliseconds, so remaining() moves in whole-millisecond steps
     * and shifts if the system clock is changed; kotlinx's withTimeout schedules its timeout
     * through the dispatcher's Delay instead.
     */
    @JvmField val deadline = AtomicReference<Any?>(System.currentTimeMillis() + timeoutMillis)

    /** Time left until the deadline, in nanoseconds (never negative). */
    fun remaining(): Long = Math.max(0L, (deadline.get() as Number).toLong() - System.currentTimeMillis()) * 1_000_000L
}

/** kotlinx's TimeoutCancellationException, carrying the hash code of the timed-out block. */
class TimeoutCancellation(message: String, @JvmField val blockHash: Int) : CancellationException(message)

/** Holder of the throw after a call that never returns normally. */
object Unreachable {
    @JvmStatic fun fail() {
        throw IllegalStateException("This code should be unreachable")
    }
}

/** kotlinx's internal NO_VALUE symbol of shared flows. */
object Sentinels {
    @JvmField val NO_VALUE: Any = Symbol("NO_VALUE", 0)
}

typealias ShareCommand = SharingCommand
typealias StateStream = MutableStateFlow<Any?>
typealias TaskDispatcher = CoroutineDispatcher
typealias BaseContextElement = CoroutineContext.Element
typealias PendingContinuation = kotlinx.coroutines.CancellableContinuation<Any?>
typealias ChannelScope = kotlinx.coroutines.channels.ProducerScope<Any?>

/** MutableStateFlow's internal updateState: a null expectation always writes. */
fun MutableStateFlow<Any?>.update(expect: Any?, value: Any?): Boolean =
    if (expect == null) {
        this.value = value
        true
    } else {
        compareAndSet(expect, value)
    }

/** An upstream flow collected with the caller's continuation. */
class ValueStream(@JvmField val flow: Flow<Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun collect(collector: Any?, continuation: Resumable): Any? {
        val target = collector as FlowCollector<Any?>
        val block: suspend () -> Any? = { flow.collect(target) }
        return (block as (Resumable) -> Any?).invoke(continuation)
    }
}

/** Room's holder of the transaction thread-local. */
class ThreadLocalHolder {
    @JvmField val threadLocal = ThreadLocal<Any?>()
}

/** Room's TransactionElement: marks the context of a transaction on [dispatcher]. */
class DispatcherWrapper(@JvmField val dispatcher: CoroutineDispatcher) : AbstractCoroutineContextElement(DispatcherWrapper) {
    companion object Key : CoroutineContext.Key<DispatcherWrapper>
}

/** ThreadLocal.asContextElement(value): sets [threadLocal] to [value] while the coroutine runs. */
class ThreadLocalElement(@JvmField val value: Any?, @JvmField val threadLocal: ThreadLocal<Any?>) : ThreadContextElement<Any?> {
    /**
     * Every element shares this one key, so a context holds at most one of them whatever its
     * thread local. kotlinx keys each element by its own ThreadLocal, so several can sit in one
     * context.
     */
    override val key: CoroutineContext.Key<*> get() = Key
    override fun updateThreadContext(context: CoroutineContext): Any? {
        val old = threadLocal.get()
        threadLocal.set(value)
        return old
    }
    override fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        threadLocal.set(oldState)
    }
    companion object Key : CoroutineContext.Key<ThreadLocalElement>
}

/** Glance's context element holding the reference shared by a widget session's coroutines. */
class RefContext(@JvmField val reference: AtomicReference<Any?>, @JvmField val scope: Any?) : AbstractCoroutineContextElement(RefContext) {
    companion object Key : CoroutineContext.Key<RefContext>
}

/** A bound reference to a suspending function of two JVM arguments (the value and the continuation). */
class FunctionRef(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val reader = boundReceiver as TagReader
        val block: suspend () -> Any? = { reader.read(p1 as Song) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Resumable) -> Any?).invoke(p2 as Resumable)
    }
}

/** What a cache lookup for a song falls back on: the song itself. */
class SongFallback(@JvmField val song: Song, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = song
}

/**
 * Loads a song's value through a suspending function (the continuation is the caller's); a load that
 * fails gives null, which the caller counts as missing. The fallback is kept for callers that need it.
 */
object CacheUtil {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun loadOrCompute(key: Any?, compute: Function2<Any?, Any?, Any?>, fallback: Function0<Any?>?, continuation: Resumable): Any? {
        val load: suspend () -> Any? = {
            try {
                (compute as suspend (Any?) -> Any?).invoke(key)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }
        return (load as (Resumable) -> Any?).invoke(continuation)
    }
}

/** The body of a gesture detector: a stand-in with no pointer input waits until it is cancelled. */
class GestureLambda(
    @JvmField val scope: Any?, @JvmField val callback: Any?, @JvmField val state: Any?, @JvmField val config: Any?,
    completion: Resumable?, @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Any? = { awaitCancellation() }
        return (block as (Resumable) -> Any?).invoke(p2 as Resumable)
    }
}

/** CoroutineScope.coroutineContext under the name the code calls. */
fun CoroutineScope.context(): CoroutineContext = coroutineContext
