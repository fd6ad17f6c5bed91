// Placement block of a layout with one child: places it at the top start corner.
package unnamed;

public final class SinglePlacement implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Placeable child;
    public final byte kind;

    public SinglePlacement(Placeable child, byte kind) {
        this.child = child;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        child.placeAt(0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
