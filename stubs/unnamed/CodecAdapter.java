// Stand-in for Media3's MediaCodecAdapter: the calls a renderer makes on its MediaCodec.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecAdapter {
    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    /**
     * Takes no offset, unlike Media3's queueInputBuffer, which is also told where the data starts
     * in the buffer.
     */
    void queueInputBuffer(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer(int index, CryptoData crypto, long presentationTimeUs, int flags);

    void releaseOutputBuffer(int index);

    void releaseOutputBuffer(int index, long renderTimeNs);

    void flush();

    void setOnFrameRenderedListener(FrameRenderedCallback callback, Handler handler);

    void setOutputSurface(Surface surface);

    void detachOutputSurface();

    void setParameters(Bundle bundle);

    void setVideoScalingMode(int mode);

    void subscribeToVendorParameters(ArrayList<String> names);

    /** As in Media3, only adapters that subscribe to vendor parameters take this. */
    default void unsubscribeFromVendorParameters(ArrayList<String> names) {
        throw new UnsupportedOperationException();
    }

    void release();
}
