// Stand-in for Media3's MediaCodecAdapter.OnFrameRenderedListener.
package unnamed;

public interface FrameRenderedCallback {
    void onFrameRendered(CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
