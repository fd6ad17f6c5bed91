// kotlin.coroutines.CoroutineContext.Element with its members under their scrambled names: B is fold,
// H minusKey, x get and r plus. The real members hand on to the scrambled ones (plus keeps the
// stdlib's own, which folds over the elements).
package unnamed

import kotlin.coroutines.CoroutineContext

interface mk0 : CoroutineContext.Element {
    fun B(operation: yh1, initial: Any?): Any?

    fun H(key: CoroutineContext.Key<*>): CoroutineContext

    fun r(context: CoroutineContext): CoroutineContext

    fun x(key: CoroutineContext.Key<*>): mk0?

    @Suppress("UNCHECKED_CAST")
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        B(yh1 { acc, element -> operation(acc as R, element as CoroutineContext.Element) }, initial) as R

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = H(key)

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = x(key) as E?
}
