// Stand-in for Media3's SynchronousMediaCodecAdapter: a CodecAdapter calling its MediaCodec
// directly on the caller's thread, never blocking (zero timeouts).
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class SynchronousCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final CodecController codecController;

    public SynchronousCodecAdapter(MediaCodec codec, CodecController codecController) {
        this.codec = codec;
        this.codecController = codecController;
    }

    @Override
    public int dequeueInputBufferIndex() {
        return codec.dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        int index;
        do {
            index = codec.dequeueOutputBuffer(info, 0L);
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return index;
    }

    @Override
    public MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        // The offset is always 0 in this stub, unlike Media3's MediaCodecAdapter, whose
        // queueInputBuffer takes the offset as an argument and passes it to the codec.
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoData crypto, long presentationTimeUs, int flags) {
        // The offset is always 0 here as well, where Media3's queueSecureInputBuffer takes it as
        // an argument.
        codec.queueSecureInputBuffer(index, 0, crypto.frameworkCryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void releaseOutputBuffer(int index) {
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void releaseOutputBuffer(int index, long renderTimeNs) {
        codec.releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public void flush() {
        codec.flush();
    }

    @Override
    public void setOnFrameRenderedListener(FrameRenderedCallback callback, Handler handler) {
        codec.setOnFrameRenderedListener(
                (mediaCodec, presentationTimeUs, nanoTime) -> callback.onFrameRendered(this, presentationTimeUs, nanoTime),
                handler);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public void detachOutputSurface() {
        codec.detachOutputSurface();
    }

    @Override
    public void setParameters(Bundle bundle) {
        codec.setParameters(bundle);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        codec.setVideoScalingMode(mode);
    }

    @Override
    public void subscribeToVendorParameters(ArrayList<String> names) {
        codec.subscribeToVendorParameters(names);
    }

    /** Releases the codec. */
    public void release() {
        codec.release();
    }
}
