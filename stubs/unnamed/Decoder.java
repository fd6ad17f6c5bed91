// Stand-in for Media3's SimpleDecoder, decoding on the caller's thread: each queued input buffer is
// decoded at once into an output buffer that waits in order until it is dequeued. Output before the
// output start time is marked to be skipped and counted on the next delivered buffer.
package unnamed;

import java.util.ArrayDeque;

public abstract class Decoder {
    private static final long TIME_UNSET = -9223372036854775807L;

    private final ArrayDeque<DecoderInputBuffer> availableInput = new ArrayDeque<>();
    private final ArrayDeque<OutputBuffer> availableOutput = new ArrayDeque<>();
    private final ArrayDeque<OutputBuffer> queuedOutput = new ArrayDeque<>();
    private final int inputBufferCount;
    private final int outputBufferCount;
    private int createdInput;
    private DecoderInputBuffer dequeuedInput;
    private DecoderException exception;
    private int skippedOutputBufferCount;
    private long outputStartTimeUs = TIME_UNSET;
    private boolean released;

    protected Decoder(int inputBufferCount, int outputBufferCount) {
        this.inputBufferCount = inputBufferCount;
        this.outputBufferCount = outputBufferCount;
    }

    protected DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(2);
    }

    protected OutputBuffer createOutputBuffer() {
        return new OutputBuffer(this);
    }

    /** Decodes one access unit into output; the end of stream never reaches it. */
    protected abstract void decode(DecoderInputBuffer input, OutputBuffer output, boolean reset) throws DecoderException;

    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    public DecoderInputBuffer dequeueInputBuffer() {
        // After a decode error, or while a buffer is already out, this returns null; SimpleDecoder
        // throws the stored DecoderException or fails a state check instead.
        if (released || exception != null || dequeuedInput != null) return null;
        if (queuedOutput.size() >= outputBufferCount) return null;
        DecoderInputBuffer buffer = availableInput.pollFirst();
        if (buffer == null && createdInput < inputBufferCount) {
            createdInput++;
            buffer = createInputBuffer();
        }
        dequeuedInput = buffer;
        return buffer;
    }

    private boolean resetPending;

    public void queueInputBuffer(DecoderInputBuffer input) {
        if (released) return;
        dequeuedInput = null;
        // A stored error drops the input silently here, while SimpleDecoder throws that error from
        // queueInputBuffer.
        if (exception != null) {
            recycle(input);
            return;
        }
        OutputBuffer output = availableOutput.pollFirst();
        if (output == null) {
            output = createOutputBuffer();
        }
        output.clear();
        if (input.getFlag(4)) {
            output.addFlag(4);
        } else {
            output.timeUs = input.timeUs;
            if (input.getFlag(134217728)) output.addFlag(134217728);
            if (outputStartTimeUs != TIME_UNSET && input.timeUs < outputStartTimeUs && !input.getFlag(134217728)) {
                output.shouldBeSkipped = true;
            }
            try {
                decode(input, output, resetPending);
                resetPending = false;
            } catch (DecoderException e) {
                exception = e;
            } catch (RuntimeException e) {
                exception = new DecoderException("Unexpected decode error", e);
            }
            if (exception != null) {
                recycle(input);
                availableOutput.addLast(output);
                return;
            }
        }
        recycle(input);
        if (output.shouldBeSkipped) {
            skippedOutputBufferCount++;
            availableOutput.addLast(output);
            return;
        }
        output.skippedOutputBufferCount = skippedOutputBufferCount;
        skippedOutputBufferCount = 0;
        queuedOutput.addLast(output);
    }

    public OutputBuffer dequeueOutputBuffer() throws DecoderException {
        if (exception != null) throw exception;
        if (released) return null;
        return queuedOutput.pollFirst();
    }

    final void releaseOutputBuffer(OutputBuffer buffer) {
        buffer.clear();
        if (!released) availableOutput.addLast(buffer);
    }

    private void recycle(DecoderInputBuffer input) {
        input.clear();
        availableInput.addLast(input);
    }

    public void flush() {
        resetPending = true;
        skippedOutputBufferCount = 0;
        if (dequeuedInput != null) {
            recycle(dequeuedInput);
            dequeuedInput = null;
        }
        while (!queuedOutput.isEmpty()) {
            OutputBuffer buffer = queuedOutput.pollFirst();
            buffer.clear();
            availableOutput.addLast(buffer);
        }
        exception = null;
    }

    public void release() {
        released = true;
        availableInput.clear();
        availableOutput.clear();
        queuedOutput.clear();
        dequeuedInput = null;
    }
}
