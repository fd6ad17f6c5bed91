/*
 * Suspension frame for Pipeline.process. It holds that call's working values, such as the
 * dispatcher, transform, decoder, drag state, flags and intermediate objects, so they outlive a
 * suspension.
 */
package unnamed;

public final class PipelineContinuation extends ContinuationFrame {

    public Object owner;
    public Object input;
    public Dispatcher dispatcher;
    public Object current;
    public Object previous;
    public Object pending;
    public Object accumulator;
    public Object element;
    public Object output;
    public Transform transform;
    public FrameDecoder decoder;
    public DragState dragState;
    public boolean enabled;
    public float fraction;
    public Object result;
    public int stateBits;

    public PipelineContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed before re-entering the suspending call.
        this.stateBits |= 0x80000000;
        // Re-enters with null for every argument except this frame, so the frame's fields are the
        // only state handed to the resumed call.
        return Pipeline.process(null, null, null, null, null, null, null, this);
    }
}
