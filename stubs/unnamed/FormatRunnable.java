// Stand-in for the input-format event Media3's AudioRendererEventListener.EventDispatcher posts.
package unnamed;

public final class FormatRunnable implements Runnable {
    public final RendererEventDispatcher dispatcher;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public FormatRunnable(RendererEventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation, byte kind) {
        this.dispatcher = dispatcher;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioInputFormatChanged(format, evaluation);
    }
}
