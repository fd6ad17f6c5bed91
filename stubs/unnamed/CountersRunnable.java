// Stand-in for the renderer-enabled event Media3's AudioRendererEventListener.EventDispatcher posts.
package unnamed;

public final class CountersRunnable implements Runnable {
    public final RendererEventDispatcher dispatcher;
    public final DecoderCounters counters;

    /**
     * kind is dropped; run always reports onAudioEnabled.
     */
    public CountersRunnable(RendererEventDispatcher dispatcher, DecoderCounters counters, byte kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioEnabled(counters);
    }
}
