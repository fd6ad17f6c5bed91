// Stand-in for the placement blocks of Compose Material's padded layouts: kind 1 places the child
// `inset` pixels to the left (a row grown by twice the inset), kind 0 `inset` pixels up.
package unnamed;

public final class PlacementLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Placeable placeable;
    public final int inset;
    public final byte kind;

    public PlacementLambda(Placeable placeable, int inset, byte kind) {
        this.placeable = placeable;
        this.inset = inset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind == 1) {
            placeable.placeAt(-inset, 0);
        } else {
            placeable.placeAt(0, -inset);
        }
        return kotlin.Unit.INSTANCE;
    }
}
