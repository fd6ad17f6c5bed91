/*
 * Wraps a platform Handler and forwards posted work to it. The runnable therefore runs on that
 * Handler's thread, not the caller's.
 */
package unnamed;

import android.os.Handler;

/**
 * The handler a decoder reports on: kind 0 wakes the renderer's thread after output was produced.
 */
public final class DecoderHandler {
    public final Handler handler;
    public final byte kind;

    public DecoderHandler(Handler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
