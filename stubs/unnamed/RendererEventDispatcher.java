// Stand-in for Media3's AudioRendererEventListener.EventDispatcher: hands a renderer's events to
// its listener on the listener's handler; with no handler, events are dropped.
package unnamed;

import android.os.Handler;

public final class RendererEventDispatcher {
    public final Handler handler;
    public final RendererEventListener listener;

    public RendererEventDispatcher(Handler handler, RendererEventListener listener) {
        // A listener without a handler is accepted and silenced here; Media3's EventDispatcher
        // throws there.
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }

    public void released(DecoderCounters counters) {
        if (handler != null) handler.post(() -> listener.onAudioDisabled(counters));
    }
}
