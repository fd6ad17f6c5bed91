// Stand-in for the placement block of Compose UI's layout(width, height) { placeable.place(0, 0) }
// (kind 11): places the measured child at the layout's origin.
package unnamed;

public final class PlaceLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Placeable placeable;
    public final byte kind;

    public PlaceLambda(Placeable placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        placeable.placeAt(0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
