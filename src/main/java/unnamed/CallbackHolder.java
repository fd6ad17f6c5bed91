/*
 * Keeps a reassignable Computation; deliver reaches it only while the current callback is a
 * ReplyCallback, since otherwise the cast throws ClassCastException.
 */
package unnamed;

/** Holds a callback that is replaced as the caller changes it. */
public final class CallbackHolder {
    public Computation callback;

    public CallbackHolder(Computation callback) {
        this.callback = callback;
    }

    /** Hands a command's result to the held callback, which then is a ReplyCallback. */
    public void deliver(CallbackResult result) {
        ((ReplyCallback) callback).onReply(result);
    }
}
