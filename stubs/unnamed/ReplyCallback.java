// Stand-in for the controller-side receiver of a session command's result (Media3's
// SessionResult delivered to a pending command).
package unnamed;

public interface ReplyCallback {
    void onReply(CallbackResult result);
}
