/*
 * 16-bit PCM buffers for a PitchProcessor: interleaved short arrays for input, output and
 * interpolation, plus a mono downsampled array, all sized from the PitchConfig frame and channel
 * counts. Frame offsets from config are multiplied by channels to index the arrays. estimatePitch
 * stores the smallest and largest per-sample differences in pitchRatio and maxRatio.
 * shouldSkipPitch compares them with the value kept by saveRatio, and flush clears all three.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

public final class PitchBuffers implements PitchProcessor {
    public final PitchConfig config;
    public final short[] downsampled;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public short[] interpolationBuffer;
    public int pitchRatio;
    public int maxRatio;
    public int savedPitchRatio;

    public PitchBuffers(PitchConfig config) {
        this.config = config;
        this.downsampled = new short[config.frameCount];
        this.inputBuffer = new short[config.frameCount * config.channels];
        this.outputBuffer = new short[config.frameCount * config.channels];
        this.interpolationBuffer = new short[config.frameCount * config.channels];
    }

    @Override
    public Object getInputBuffer() {
        return this.inputBuffer;
    }

    @Override
    public Object getOutputBuffer() {
        return this.outputBuffer;
    }

    @Override
    public Object getInterpolationBuffer() {
        return this.interpolationBuffer;
    }

    @Override
    public int getBytesPerSample() {
        return 2;
    }

    @Override
    public void readInput(int bytes, ByteBuffer buffer) {
        ShortBuffer shortBuffer = buffer.asShortBuffer();
        // The short view keeps its own position, so the byte buffer is advanced by hand to consume
        // the bytes read.
        shortBuffer.get(this.inputBuffer, this.config.inputOffset * this.config.channels, bytes / 2);
        ((Buffer) buffer).position(buffer.position() + bytes);
    }

    @Override
    public void writeOutput(int bytes, ByteBuffer buffer) {
        ShortBuffer shortBuffer = buffer.asShortBuffer();
        // Writes channels × bytes shorts and advances two bytes per short: 2 channels and bytes =
        // 10 write 20 shorts and move the position 40 bytes.
        shortBuffer.put(this.outputBuffer, 0, this.config.channels * bytes);
        ((Buffer) buffer).position(buffer.position() + (bytes * 2 * this.config.channels));
    }

    @Override
    public void zeroInput(int offset, int count) {
        // offset is an array index here, not a frame, while count is in frames.
        for (int i = 0; i < this.config.channels * count; i++) {
            this.inputBuffer[offset + i] = 0;
        }
    }

    /**
     * Crossfades each channel from the frames at secondIndex to those at thirdIndex: with size 4,
     * i = 0 takes only the second and i = 2 an even mix, and integer division truncates.
     */
    @Override
    public void blendSamples(int size, int channels, int firstIndex, int secondIndex, int thirdIndex) {
        short[] out = this.outputBuffer;
        short[] in = this.inputBuffer;
        for (int c = 0; c < channels; c++) {
            int outIndex = (firstIndex * channels) + c;
            int prevIndex = (thirdIndex * channels) + c;
            int nextIndex = (secondIndex * channels) + c;
            for (int i = 0; i < size; i++) {
                out[outIndex] = (short) ((in[prevIndex] * i + in[nextIndex] * (size - i)) / size);
                outIndex += channels;
                nextIndex += channels;
                prevIndex += channels;
            }
        }
    }

    @Override
    public void interpolate(int segment, long position, long scale) {
        for (int c = 0; c < this.config.channels; c++) {
            short[] out = this.outputBuffer;
            int outIndex = (this.config.outputOffset * this.config.channels) + c;
            short[] in = this.interpolationBuffer;
            int inIndex = (segment * this.config.channels) + c;
            short lower = in[inIndex];
            short upper = in[inIndex + this.config.channels];
            // upperWeight reduces to scale, so scale 100 and lowerWeight 25 give a quarter of
            // lower plus three quarters of upper.
            long lowerWeight = (this.config.sampleIndex + 1) * scale - (position * this.config.timeStep);
            long upperWeight = ((this.config.sampleIndex + 1) * scale - (this.config.sampleIndex * scale));
            out[outIndex] = (short) ((lower * lowerWeight + upper * (upperWeight - lowerWeight)) / upperWeight);
        }
    }

    @Override
    public void downsampleInput(int offset, int factor) {
        // Each output averages factor frames across all channels, mixing them to mono: 2 channels
        // and factor 4 average 8 shorts.
        int count = this.config.frameCount / factor;
        int sampleSize = this.config.channels * factor;
        int startIndex = this.config.channels * offset;
        for (int i = 0; i < count; i++) {
            int sum = 0;
            for (int j = 0; j < sampleSize; j++) {
                sum += this.inputBuffer[startIndex + (i * sampleSize) + j];
            }
            this.downsampled[i] = (short) (sum / sampleSize);
        }
    }

    @Override
    public void growInput(int minFrames) {
        this.inputBuffer = growBuffer(this.inputBuffer, this.config.inputOffset, minFrames);
    }

    @Override
    public void growInterpolation(int minFrames) {
        this.interpolationBuffer = growBuffer(this.interpolationBuffer, this.config.interpolationOffset, minFrames);
    }

    @Override
    public void growOutput(int minFrames) {
        this.outputBuffer = growBuffer(this.outputBuffer, this.config.outputOffset, minFrames);
    }

    @Override
    public int estimateInputPitch(int offset, int minPeriod, int maxPeriod) {
        return estimatePitch(this.inputBuffer, offset, minPeriod, maxPeriod);
    }

    @Override
    public int estimateDownsampledPitch(int minPeriod, int maxPeriod) {
        return estimatePitch(this.downsampled, 0, minPeriod, maxPeriod);
    }

    @Override
    public boolean shouldSkipPitch() {
        // True when pitchRatio is nonzero, config enables pitch, the largest difference is at most
        // three times the smallest, and the smallest exceeds 1.5 times the saved one. For example,
        // pitchRatio 10 over a saved 6 passes because 20 > 18.
        return this.pitchRatio != 0
                && this.config.pitchEnabled != 0
                && this.maxRatio <= this.pitchRatio * 3
                && this.pitchRatio * 2 > this.savedPitchRatio * 3;
    }

    @Override
    public void saveRatio() {
        this.savedPitchRatio = this.pitchRatio;
    }

    @Override
    public void flush() {
        this.savedPitchRatio = 0;
        this.pitchRatio = 0;
        this.maxRatio = 0;
    }

    /**
     * Keeps the array when offset + minFrames fits; otherwise it copies the contents into capacity
     * × 1.5 + minFrames frames, so capacity 100, offset 80 and minFrames 30 grow to 180. The grow
     * methods store the copy, so arrays fetched earlier go stale.
     */
    public final short[] growBuffer(short[] buffer, int offset, int minFrames) {
        int capacity = buffer.length / this.config.channels;
        if (offset + minFrames > capacity) {
            return Arrays.copyOf(buffer, (capacity * 3 / 2 + minFrames) * this.config.channels);
        }
        return buffer;
    }

    /**
     * Scores each period p in minPeriod..maxPeriod by the summed differences between p samples and
     * the p samples after them, and returns the p with the lowest score per sample. period starts
     * at 0, so the first p always wins. minPeriod must be at least 1 and at most maxPeriod, or
     * dividing by period throws ArithmeticException.
     */
    public final int estimatePitch(short[] samples, int offset, int minPeriod, int maxPeriod) {
        int total = 255;
        int bestPeriod = 1;
        int bestDiff = 0;
        int period = 0;
        for (int p = minPeriod; p <= maxPeriod; p++) {
            int diff = 0;
            for (int i = 0; i < p; i++) {
                diff += Math.abs(samples[offset * this.config.channels + i] - samples[offset * this.config.channels + p + i]);
            }
            // Cross-multiplying compares diff / p without fractions; bestPeriod and bestDiff hold
            // sums, while period and total hold the matching p.
            if (diff * period < bestPeriod * p) {
                period = p;
                bestPeriod = diff;
            }
            if (diff * total > bestDiff * p) {
                total = p;
                bestDiff = diff;
            }
        }
        this.pitchRatio = bestPeriod / period;
        this.maxRatio = bestDiff / total;
        return period;
    }
}
