/*
 * Coroutine continuation for MediaCodecAdapter.loadExcludedIds: on resumption it stores the
 * result, sets the sign bit of label and calls loadExcludedIds again with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaCodecAdapter adapter;

    public ResultContinuation(MediaCodecAdapter adapter, ContinuationImpl continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.adapter.loadExcludedIds(this);
    }
}
