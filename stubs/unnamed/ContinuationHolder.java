// Stand-in for Compose runtime's BroadcastFrameClock.FrameAwaiter (withFrameNanos): the frame
// callback and the continuation waiting for its result. A frame resumes the continuation with
// what the callback returns for the frame time.
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Only holds the pair; Compose's FrameAwaiter also resumes the continuation itself.
 */
public final class ContinuationHolder {
    public ValueSink sink;
    public CancellableContinuation continuation;

    public ContinuationHolder(ValueSink sink, CancellableContinuation continuation) {
        this.sink = sink;
        this.continuation = continuation;
    }
}
