// Stand-in for Media3's DecoderInputBuffer: one access unit for a decoder, with its flags
// (4 = end of stream, 134217728 = first sample, 536870912 = last sample), time and format.
package unnamed;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public final int bufferReplacementMode;
    public int flags;
    public ByteBuffer data;
    public long timeUs;
    public Format format;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }


    public final void flip() {
        if (data != null) data.flip();
    }

    public void clear() {
        flags = 0;
        timeUs = 0L;
        if (data != null) data.clear();
    }
}
