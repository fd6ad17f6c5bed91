/*
 * Hands a fixed option object to a sink when computed and returns Unit, so it can serve as an
 * action with no result.
 */
package unnamed;

/** Kind 1: picks one entry of an option list (the sink gets the entry's text). */
public final class SelectOptionAction implements Computation {
    public final ValueSink sink;
    public final Object option;
    public final byte kind;

    public SelectOptionAction(ValueSink sink, Object option, byte kind) {
        this.sink = sink;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        sink.accept(option);
        return kotlin.Unit.INSTANCE;
    }
}
