// Stand-in for Media3's AudioProcessor.AudioFormat: sample rate, channels and PCM encoding of the
// audio going through a processor.
package unnamed;

/**
 * Unlike Media3's AudioFormat, this stub has no equals or hashCode, so formats with equal fields
 * compare by identity.
 */
public final class StreamFormat {
    public static final StreamFormat NOT_SET = new StreamFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    public final int bytesPerFrame;

    public StreamFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        this.bytesPerFrame = MediaUtil.isLinearPcm(encoding) ? bytesPerSample(encoding) * channelCount : -1;
    }

    private static int bytesPerSample(int encoding) {
        switch (encoding) {
            case 3:
                return 1;
            case 2:
            case 268435456:
                return 2;
            case 21:
            case 1342177280:
                return 3;
            default:
                return 4;
        }
    }
}
