// Stand-in for Media3's BaseAudioProcessor. Subclasses override configure, flush,
// queueEndOfStream and reset as their hooks; the processing chain drives a processor through
// configureInput, flushInput, endInput and resetProcessor, which keep the formats, the end-of-input
// state and the output buffer around those hooks.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor {
    private static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public StreamFormat inputFormat = StreamFormat.NOT_SET;
    public StreamFormat outputFormat = StreamFormat.NOT_SET;
    private StreamFormat pendingInputFormat = StreamFormat.NOT_SET;
    private StreamFormat pendingOutputFormat = StreamFormat.NOT_SET;
    private ByteBuffer buffer = EMPTY_BUFFER;
    private ByteBuffer outputBuffer = EMPTY_BUFFER;
    private boolean inputEnded;

    /** Returns the output format for input, or StreamFormat.NOT_SET when the processor is inactive. */
    public StreamFormat configure(StreamFormat format) throws UnhandledFormatException {
        return StreamFormat.NOT_SET;
    }

    public void flush() {}

    public void queueEndOfStream() {}

    public void reset() {}

    public abstract void queueInput(ByteBuffer input);

    public long getMediaDurationUs(long durationUs) {
        return durationUs;
    }

    public final StreamFormat configureInput(StreamFormat format) throws UnhandledFormatException {
        pendingInputFormat = format;
        pendingOutputFormat = configure(format);
        return isActive() ? pendingOutputFormat : StreamFormat.NOT_SET;
    }

    public boolean isActive() {
        return pendingOutputFormat != StreamFormat.NOT_SET;
    }

    public final void flushInput() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        inputFormat = pendingInputFormat;
        outputFormat = pendingOutputFormat;
        flush();
    }

    public final void endInput() {
        inputEnded = true;
        queueEndOfStream();
    }

    public final void resetProcessor() {
        flushInput();
        buffer = EMPTY_BUFFER;
        pendingInputFormat = StreamFormat.NOT_SET;
        pendingOutputFormat = StreamFormat.NOT_SET;
        inputFormat = StreamFormat.NOT_SET;
        outputFormat = StreamFormat.NOT_SET;
        reset();
    }

    public ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    public boolean isEnded() {
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    /** A cleared buffer of at least size bytes that becomes the next output. */
    protected final ByteBuffer replaceOutputBuffer(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }
}
