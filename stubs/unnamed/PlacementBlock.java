// Placement block of a layout of zero size (kind 17): places nothing.
package unnamed;

public final class PlacementBlock implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;

    public PlacementBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return kotlin.Unit.INSTANCE;
    }
}
