// Stand-in for the sample-buffer side of Media3's Sonic speed/pitch changer: the operations Sonic
// runs on its input, pitch and output buffers, for one sample width.
package unnamed;

import java.nio.ByteBuffer;

public interface PitchProcessor {
    Object getInputBuffer();

    Object getOutputBuffer();

    Object getInterpolationBuffer();

    int getBytesPerSample();

    void readInput(int bytes, ByteBuffer buffer);

    void writeOutput(int frames, ByteBuffer buffer);

    void zeroInput(int offset, int count);

    void blendSamples(int size, int channels, int firstIndex, int secondIndex, int thirdIndex);

    void interpolate(int segment, long position, long scale);

    void downsampleInput(int offset, int factor);

    void growInput(int minFrames);

    void growInterpolation(int minFrames);

    void growOutput(int minFrames);

    int estimateInputPitch(int offset, int minPeriod, int maxPeriod);

    int estimateDownsampledPitch(int minPeriod, int maxPeriod);

    boolean shouldSkipPitch();

    void saveRatio();

    void flush();
}
