/*
 * Runs one of two data-store coroutines chosen by kind. Kind 0 reads the current data and version,
 * and falls back to rewriting the data when the read finds corruption. Kind 1 applies a transform
 * under a given context and writes the result only if it changed. Each public constructor fixes
 * the kind, which decides how primary and secondary are cast later.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class DataStoreUpdater private constructor(
    private val kind: Int,
    private val store: DataStoreOwner,
    private val primary: Any?,
    private val secondary: Any?,
) {

    constructor(
        store: DataStoreOwner,
        context: CoroutineContext,
        transform: suspend (Any?) -> Any?,
    ) : this(1, store, context, transform)

    constructor(
        newData: ObjectRef,
        store: DataStoreOwner,
        version: kotlin.jvm.internal.Ref.IntRef,
    ) : this(0, store, newData, version)

    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val version = secondary as kotlin.jvm.internal.Ref.IntRef
                val newData = primary as ObjectRef
                try {
                    newData.element = store.connection.value.readScope(ReadBlock(3, null, 2))
                    version.element = store.coordinator().getVersion()
                } catch (e: StoreCorruptionException) {
                    // On a corrupt read, whatever newData holds is written back, and the write's
                    // result becomes the version.
                    version.element = store.writeData(newData.element, true)
                }
                return Unit
            }
            else -> {
                val prevState = store.readState(true)
                val transformed = withContext(
                    primary as CoroutineContext,
                    TransformBlock(secondary as suspend (Any?) -> Any?, prevState, null, 21)
                )
                val value = prevState.value
                // Guards against in-place mutation: the hash stored with the state must still
                // match the value's current hash, with null counting as 0. Otherwise the error
                // below is thrown.
                if ((value?.hashCode() ?: 0) == prevState.storedHash) {
                    // An equal result skips the write, so an unchanged transform causes no store
                    // I/O.
                    if (prevState.value != transformed) {
                        store.writeData(transformed, true)
                    }
                    return transformed
                }
                error("Data in DataStore was mutated but DataStore is only" + " compatible with Immutable types.")
            }
        }
    }
}
