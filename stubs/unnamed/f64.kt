// The Kotlin stdlib's sequence/iterator builder iterator (SequenceBuilderIterator) under a scrambled name:
// the builder block runs as a coroutine (l = its next step) that suspends at each yielded value.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class f64 : Iterator<Any?>, Continuation<Unit> {
    private var state = NOT_READY
    private var nextValue: Any? = null
    private var nextIterator: Iterator<Any?>? = null

    /** The next step of the builder coroutine. */
    @JvmField
    var l: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                NOT_READY -> {}
                MANY_NOT_READY ->
                    if (nextIterator!!.hasNext()) {
                        state = MANY_READY
                        return true
                    } else {
                        nextIterator = null
                    }
                DONE -> return false
                READY, MANY_READY -> return true
                else -> throw IllegalStateException("Iterator has failed.")
            }
            state = FAILED
            val step = l!!
            l = null
            step.resumeWith(Result.success(Unit))
        }
    }

    override fun next(): Any? {
        when (state) {
            NOT_READY, MANY_NOT_READY -> {
                if (!hasNext()) throw NoSuchElementException()
                return next()
            }
            MANY_READY -> {
                state = MANY_NOT_READY
                return nextIterator!!.next()
            }
            READY -> {
                state = NOT_READY
                val result = nextValue
                nextValue = null
                return result
            }
            else -> throw NoSuchElementException()
        }
    }

    /** Hands one value to the iterator and suspends the builder until it is read. */
    suspend fun yieldValue(value: Any?) {
        nextValue = value
        state = READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            l = c
            COROUTINE_SUSPENDED
        }
    }

    /** Hands the values of an iterator on one by one. */
    suspend fun yieldAll(iterator: Iterator<Any?>) {
        if (!iterator.hasNext()) return
        nextIterator = iterator
        state = MANY_READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            l = c
            COROUTINE_SUSPENDED
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = DONE
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    private companion object {
        const val NOT_READY = 0
        const val MANY_NOT_READY = 1
        const val MANY_READY = 2
        const val READY = 3
        const val DONE = 4
        const val FAILED = 5
    }
}
