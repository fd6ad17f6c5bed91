/*
 * Holds the two numbers needed to turn frame counts into time: n frames last n × samplesPerFrame /
 * sampleRate seconds. For example, one frame of 1152 samples at 44100 Hz lasts about 26.1 ms.
 */
package unnamed;

/** Samples per MPEG audio frame and the sample rate, to turn frame counts into time. */
public final class MpegFrameTiming {
    public final int samplesPerFrame;
    public final int sampleRate;

    public MpegFrameTiming(int samplesPerFrame, int sampleRate) {
        this.samplesPerFrame = samplesPerFrame;
        this.sampleRate = sampleRate;
    }
}
