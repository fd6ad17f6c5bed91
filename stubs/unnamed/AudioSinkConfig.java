// Stand-in for the Media3 renderer's AudioSink configuration: the decoded output format, an
// optional channel mapping, and the renderer index and period; build gives the sink's InputFormat.
package unnamed;

/**
 * Collects what a renderer configures its sink with: the decoded output format, an optional
 * channel mapping, and its renderer index and period; build gives the sink's InputFormat.
 */
public final class AudioSinkConfig {
    public final Format format;
    public int[] outputChannels;
    public int rendererIndex;
    public MediaPeriodId mediaPeriodId;

    public AudioSinkConfig(Format format) {
        this.format = format;
    }

    public final InputFormat build() {
        return new InputFormat(new Track(format), outputChannels, rendererIndex, mediaPeriodId);
    }
}
