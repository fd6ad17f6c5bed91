// AndroidX concurrent's ResolvableFuture under a scrambled name: a Guava AbstractFuture whose value or
// failure is set from outside (j = setException).
package unnamed

import com.google.common.util.concurrent.AbstractFuture

class uu3 : AbstractFuture<Any?>() {
    public override fun set(value: Any?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)

    fun j(throwable: Throwable): Boolean = setException(throwable)
}
