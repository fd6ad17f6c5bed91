// The default drag start/stop callbacks of Compose foundation's draggable (kind 0: on drag started,
// kind 1: on drag stopped): suspend (CoroutineScope, value) -> Unit blocks that do nothing.
package unnamed;

public final class DragCallback implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int arity;
    public final byte kind;

    public DragCallback(int arity, kotlin.coroutines.Continuation completion, byte kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
