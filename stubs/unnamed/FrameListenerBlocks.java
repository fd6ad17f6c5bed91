// The MediaCodec frame-rendered listener a MediaCodecAdapter sets: tells the callback which
// adapter rendered the frame.
package unnamed;

import android.media.MediaCodec;

public final class FrameListenerBlocks implements MediaCodec.OnFrameRenderedListener {
    public final MediaCodecAdapter adapter;
    public final FrameRenderedCallback callback;
    public final int kind;

    public FrameListenerBlocks(MediaCodecAdapter adapter, FrameRenderedCallback callback, int kind) {
        this.adapter = adapter;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        callback.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
