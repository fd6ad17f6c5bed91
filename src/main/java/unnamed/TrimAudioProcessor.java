/*
 * Trims PCM audio. The first trimStartFrames frames are dropped as they arrive, and a rolling
 * buffer of trimEndFrames frames holds back the tail, so output lags input by that many frames.
 * configure accepts only linear PCM. flush sizes the buffer and the start budget from the input
 * format. queueInput moves bytes through the buffer, and trimmedFrames counts the frames dropped.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TrimAudioProcessor extends BaseAudioProcessor {
    public int trimStartFrames;
    public int trimEndFrames;
    public boolean active;
    public int pendingTrimStart;
    public byte[] buffer;
    public int pendingBytes;
    public long trimmedFrames;

    @Override
    public final StreamFormat configure(StreamFormat format) throws UnhandledFormatException {
        if (!MediaUtil.isLinearPcm(format.encoding)) {
            throw new UnhandledFormatException(format);
        }
        this.active = true;
        // With nothing to trim, NOT_SET is returned. With any trim, the format passes through
        // unchanged.
        return (this.trimStartFrames == 0 && this.trimEndFrames == 0) ? StreamFormat.NOT_SET : format;
    }

    @Override
    public final void flush() {
        // The buffer and the start budget are rebuilt only on the first flush after configure,
        // because active is cleared here. Later flushes only drop the held bytes.
        if (this.active) {
            this.active = false;
            this.buffer = new byte[this.trimEndFrames * inputFormat.bytesPerFrame];
            this.pendingTrimStart = inputFormat.bytesPerFrame * this.trimStartFrames;
        }
        this.pendingBytes = 0;
    }

    @Override
    public final void queueEndOfStream() {
        if (this.active) {
            int bytes = this.pendingBytes;
            // While active, the held tail bytes are counted as trimmed frames and discarded.
            if (bytes > 0) {
                this.trimmedFrames += bytes / inputFormat.bytesPerFrame;
            }
            this.pendingBytes = 0;
        }
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && this.pendingBytes == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        // Once the base processor has ended, any held bytes are emitted as one final buffer.
        if (super.isEnded() && this.pendingBytes > 0) {
            replaceOutputBuffer(this.pendingBytes).put(this.buffer, 0, this.pendingBytes).flip();
            this.pendingBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        // The start budget is used up first. For example, with 4-byte frames, a budget of 1000 and
        // 600 incoming bytes, all 600 bytes (150 frames) are dropped, the method returns, and 400
        // bytes of budget remain.
        int trimmed = Math.min(remaining, this.pendingTrimStart);
        this.trimmedFrames += trimmed / inputFormat.bytesPerFrame;
        this.pendingTrimStart -= trimmed;
        byteBuffer.position(position + trimmed);
        if (this.pendingTrimStart > 0) {
            return;
        }
        int inputBytes = remaining - trimmed;
        // Only the bytes beyond the tail buffer's capacity may go out. For example, a buffer
        // length of 400, 100 held bytes and 500 new bytes give 200 output bytes.
        int outputSize = (this.pendingBytes + inputBytes) - this.buffer.length;
        ByteBuffer output = replaceOutputBuffer(outputSize);
        // Held bytes leave first, oldest first, and input fills the rest. In the example above,
        // 100 bytes come from the buffer and 100 from the input.
        int fromBuffer = MediaUtil.constrainInt(outputSize, 0, this.pendingBytes);
        output.put(this.buffer, 0, fromBuffer);
        int fromInput = MediaUtil.constrainInt(outputSize - fromBuffer, 0, inputBytes);
        // The limit is narrowed so that put copies only fromInput bytes, and is then restored.
        byteBuffer.limit(byteBuffer.position() + fromInput);
        output.put(byteBuffer);
        byteBuffer.limit(limit);
        // The remaining input refills the tail buffer. Held bytes shift to the front and leftover
        // input is appended after them. In the example, 400 input bytes end up held.
        int leftover = inputBytes - fromInput;
        int kept = this.pendingBytes - fromBuffer;
        this.pendingBytes = kept;
        byte[] bytes = this.buffer;
        System.arraycopy(bytes, fromBuffer, bytes, 0, kept);
        byteBuffer.get(this.buffer, this.pendingBytes, leftover);
        this.pendingBytes += leftover;
        output.flip();
    }

    @Override
    public final long getMediaDurationUs(long durationUs) {
        // The reported duration subtracts both trims and never goes below zero.
        return Math.max(0L, durationUs - MediaUtil.sampleCountToDurationUs(inputFormat.sampleRate, this.trimEndFrames + this.trimStartFrames));
    }

    @Override
    public final void reset() {
        // The buffer stays empty until flush allocates one sized by trimEndFrames.
        this.buffer = MediaUtil.EMPTY_BYTE_ARRAY;
    }
}
