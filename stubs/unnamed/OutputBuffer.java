// Stand-in for Media3's SimpleDecoderOutputBuffer: decoded PCM with its time, flags and the
// number of buffers skipped before it; release() hands it back to its decoder.
package unnamed;

import java.nio.ByteBuffer;

public class OutputBuffer {
    public final Decoder owner;
    public ByteBuffer data;
    public long timeUs;
    public int flags;
    public int skippedOutputBufferCount;
    public boolean shouldBeSkipped;

    public OutputBuffer(Decoder owner) {
        this.owner = owner;
    }

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        skippedOutputBufferCount = 0;
        shouldBeSkipped = false;
        if (data != null) data.clear();
    }

    /** Makes room for size bytes, keeping a buffer that is already large enough. */
    public ByteBuffer init(long timeUs, int size) {
        this.timeUs = timeUs;
        if (data == null || data.capacity() < size) {
            data = ByteBuffer.allocateDirect(size).order(java.nio.ByteOrder.nativeOrder());
        }
        data.position(0);
        data.limit(size);
        return data;
    }

    public void release() {
        owner.releaseOutputBuffer(this);
    }
}
