// Stand-in for Media3's ExoPlayerImplInternal as PlayerMessage sees it: the playback thread's
// looper and handler, and whether it was released. A message sent as what 14 is handed to its
// target on that thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class InternalPlayer {
    public final Looper playbackLooper;
    public final Handler handler;
    public boolean released;

    public InternalPlayer(Looper playbackLooper) {
        this.playbackLooper = playbackLooper;
        this.handler = new Handler(playbackLooper, message -> {
            if (message.what != 14) return false;
            PlayerMessage playerMessage = (PlayerMessage) message.obj;
            // Media3 skips a cancelled message and marks one processed even when its target
            // throws.
            playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
            playerMessage.wakeWaiter(true);
            return true;
        });
    }
}
