// Stand-in for the Box that holds Compose Material3's bottom sheet drag handle (centred across the
// sheet): its content runs inside.
package unnamed;

public final class SheetHandleRow {
    private SheetHandleRow() {
    }

    public static void show(Object content, Composer composer, int changed) {
        composer.startGroup(-1596263512);
        composer.emit(new ShapeGraphic(AxisAlignment.CENTER));
        Composer.invokeBody(content, composer, 0);
        composer.endGroup(false);
    }
}
