// Placement block of a layout without children: places nothing.
package unnamed;

public final class EmptyPlacement implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;

    public EmptyPlacement(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return kotlin.Unit.INSTANCE;
    }
}
