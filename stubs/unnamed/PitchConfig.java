// Stand-in for the state of Media3's Sonic that its sample buffers read: channel count, buffer
// size in frames, the frame counts held in the input, pitch and output buffers, and the
// resampling position.
package unnamed;

public final class PitchConfig {
    public final int channels;
    public final int frameCount;
    public int inputOffset;
    public int interpolationOffset;
    public int outputOffset;
    public int pitchEnabled;
    public long sampleIndex;
    public long timeStep;

    public PitchConfig(int channels, int frameCount) {
        this.channels = channels;
        this.frameCount = frameCount;
    }
}
