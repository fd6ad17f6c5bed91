// Stand-in for Compose UI layout's Placeable.PlacementScope: where a parent places its children;
// placeRelative mirrors x in a right-to-left layout. frameOfReference marks placement done in the
// parent's frame (while a scroll offset is applied).
package unnamed;

public class LayoutScope {
    public final int parentWidth;
    public final Direction layoutDirection;
    public final float density;
    public boolean frameOfReference;

    public LayoutScope(int parentWidth, Direction layoutDirection, float density) {
        this.parentWidth = parentWidth;
        this.layoutDirection = layoutDirection;
        this.density = density;
    }

    public static void place(LayoutScope scope, Placeable placeable, int x, int y) {
        // No apparent-to-real offset is added here, unlike Compose, which centres a child measured
        // outside its constraints.
        placeable.placeAt(x, y);
    }

    public static void placeRelative(LayoutScope scope, Placeable placeable, int x, int y) {
        if (scope.layoutDirection == Direction.Ltr || scope.parentWidth == 0) {
            placeable.placeAt(x, y);
        } else {
            placeable.placeAt(scope.parentWidth - placeable.width - x, y);
        }
    }
}
