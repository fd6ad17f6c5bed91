// Stand-in for the arguments of Media3's AudioSink.configure: the input track (format and gapless
// trim), the channel mapping the renderer asks for (extra; null plays channels as they come), and
// which renderer and period it is for.
package unnamed;

public final class InputFormat {
    public final Track format;
    public final int[] extra;
    public final int rendererIndex;
    public final MediaPeriodId mediaPeriodId;

    public InputFormat(Track format, int[] extra, int rendererIndex, MediaPeriodId mediaPeriodId) {
        this.format = format;
        this.extra = extra;
        this.rendererIndex = rendererIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
