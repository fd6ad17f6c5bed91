/*
 * Sits between a PCM producer and another AudioSink and regroups bytes so the wrapped sink only
 * ever receives whole frames. configure derives the frame size from the channel count and sample
 * width, then clears leftovers. writeBuffer joins the leftover bytes with the new buffer, cuts at
 * the last whole frame and forwards that part. flush and reset drop every leftover, and
 * hasPendingData also reports a repacked buffer still waiting.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * The ALAC renderer's sink: hands only whole PCM frames to the wrapped sink. Bytes of a frame cut
 * at a buffer's end wait in pendingBytes for the next buffer; a repacked buffer the wrapped sink
 * did not take yet waits in output.
 */
public final class WrappedAudioSink extends ForwardingAudioSink {
    public int channelCount;
    public int bytesPerSample;
    public byte[] pendingBytes;
    public int pendingIndex;
    public long pendingTimeUs;
    public ByteBuffer output;

    public WrappedAudioSink(AudioSink sink) {
        super(sink);
    }

    @Override
    public void configure(InputFormat inputFormat) throws UnsupportedFormatException {
        Track track = inputFormat.format;
        // There is at least one channel, so frameSize is never zero and the modulo in writeBuffer
        // cannot divide by zero.
        channelCount = Math.max(1, track.format.channelCount);
        // Sample width by pcm encoding: 3 gives 1 byte, 21 gives 3, 4 and 22 give 4, and any other
        // value gives 2.
        switch (track.pcmEncoding) {
            case 3: bytesPerSample = 1; break;
            case 21: bytesPerSample = 3; break;
            case 4:
            case 22: bytesPerSample = 4; break;
            default: bytesPerSample = 2;
        }
        // This also sets output, which writeBuffer reads on its very first call.
        clearPending();
        super.configure(inputFormat);
    }

    @Override
    public boolean writeBuffer(int encodedAccessUnitCount, long presentationTimeUs, ByteBuffer buffer) throws AudioSinkException {
        // A repacked buffer left from the last call goes first; the new one waits until it is taken.
        if (output.hasRemaining()) {
            super.writeBuffer(encodedAccessUnitCount, pendingTimeUs, output);
            // Returning false without reading buffer makes the caller offer the same buffer again
            // later.
            if (output.hasRemaining()) return false;
        }
        int frameSize = channelCount * bytesPerSample;
        int total = pendingBytes.length + buffer.remaining();
        // For example, stereo at 3 bytes per sample gives frameSize 6. Two leftover bytes plus 101
        // new ones make 103, so 102 bytes (17 frames) go out and one byte waits.
        int whole = total - total % frameSize;
        ByteBuffer out = ByteBuffer.allocateDirect(whole).order(buffer.order());
        byte[] rest = new byte[total - whole];
        int restIndex = 0;
        // Leftovers go first to keep the byte order. Once out is full, the remaining bytes fill
        // rest, which holds exactly total - whole bytes.
        for (byte b : pendingBytes) {
            if (out.hasRemaining()) out.put(b); else rest[restIndex++] = b;
        }
        while (buffer.hasRemaining()) {
            byte b = buffer.get();
            if (out.hasRemaining()) out.put(b); else rest[restIndex++] = b;
        }
        out.flip();
        pendingBytes = rest;
        pendingIndex = rest.length > 0 ? 0 : -1;
        // The new buffer's timestamp labels the whole repacked output, including the leftover
        // bytes that came before it.
        pendingTimeUs = presentationTimeUs;
        output = out;
        // The output is forwarded at once, and whatever the wrapped sink leaves stays in output
        // for the next call. true is returned because buffer was read completely.
        if (output.hasRemaining()) super.writeBuffer(encodedAccessUnitCount, pendingTimeUs, output);
        return true;
    }

    @Override
    public boolean hasPendingData() {
        return output.hasRemaining() || super.hasPendingData();
    }

    @Override
    public void flush() {
        clearPending();
        super.flush();
    }

    @Override
    public void reset() {
        clearPending();
        super.reset();
    }

    public void clearPending() {
        pendingBytes = new byte[0];
        pendingIndex = -1;
        pendingTimeUs = -9223372036854775807L;
        output = ByteBuffer.allocateDirect(0);
    }
}
