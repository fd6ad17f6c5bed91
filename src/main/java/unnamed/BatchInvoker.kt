/*
 * Forwards every dispatch argument unchanged to the static DispatchCallHelper.invokeBatch, with
 * the helper itself passed first.
 */
package unnamed

object BatchInvoker {
    public suspend fun dispatch(dispatchCallHelper: DispatchCallHelper, list: List<Object>, index: Int, id: Long, tag: String) {
        DispatchCallHelper.invokeBatch(dispatchCallHelper, list, index, id, tag);
    }
}
