// kotlinx.coroutines.sync.Mutex under its scrambled name: every Mutex member hands on to a real
// Mutex(); g() is lock(null) and e(owner) is unlock(owner) under their scrambled names.
package unnamed

import kotlinx.coroutines.sync.Mutex

class n03 : Mutex by Mutex() {
    suspend fun g() = lock(null)

    fun e(owner: Any?) = unlock(owner)
}
