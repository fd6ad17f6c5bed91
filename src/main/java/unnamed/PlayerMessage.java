/*
 * Message from the internal player to a target, posted on the sender's handler; send may be called
 * once only, and a message sent after release, or once the playback thread has died, is dropped
 * with a warning and any waiter is woken.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public byte type;
    public Object payload;
    public boolean isSent;
    public final InternalPlayer sender;
    public final MessageTarget target;
    public final Looper looper;

    public PlayerMessage(InternalPlayer sender, MessageTarget target, Timeline timeline, int mediaItemIndex, Looper looper) {
        this.sender = sender;
        this.target = target;
        this.looper = looper;
    }

    /**
     * Wakes every thread waiting on this message's monitor.
     */
    public final synchronized void wakeWaiter(boolean isProcessed) {
        notifyAll();
    }

    public final void send() {
        Checks.checkState(!this.isSent);
        this.isSent = true;
        InternalPlayer sender = this.sender;
        if (!sender.released && sender.playbackLooper.getThread().isAlive()) {
            sender.handler.obtainMessage(14, this).sendToTarget();
            return;
        }
        SharedHelpers.logWarning("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        wakeWaiter(false);
    }
}
