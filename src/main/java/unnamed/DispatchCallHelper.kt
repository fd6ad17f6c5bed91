/*
 * Receives a batch of items together with the index, id and tag they belong to.
 */
package unnamed

/** Receives BatchInvoker's batches: the items with the index, id and tag they go with. */
interface DispatchCallHelper {
    suspend fun invokeBatch(list: List<Any?>, index: Int, id: Long, tag: String)

    companion object {
        // Lets Java callers invoke a helper's suspending invokeBatch as a static call.
        @JvmStatic
        suspend fun invokeBatch(helper: DispatchCallHelper, list: List<Any?>, index: Int, id: Long, tag: String) =
            helper.invokeBatch(list, index, id, tag)
    }
}
