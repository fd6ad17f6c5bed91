/*
 * Each run writes Boolean.FALSE into the shared MutableFlag and returns Unit; the stored kind does
 * not change what compute does.
 */
package unnamed;

/** Kind 13: closes what the flag keeps open (sets it to false). */
public final class ClearAction implements Computation {
    public final MutableFlag flag;
    public final byte kind;

    public ClearAction(MutableFlag flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object compute() {
        flag.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
