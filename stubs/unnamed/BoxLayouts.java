// Stand-in for Compose foundation's Box: maybeCachedBoxMeasurePolicy(alignment, propagate) and
// the content-less Box(modifier), which emits one leaf node like LayoutBox.
package unnamed;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static BoxPolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        // Always a new policy; Compose caches common ones.
        return new BoxPolicy(alignment, propagateMinConstraints);
    }

    public static void box(UiModifier modifier, Composer composer, int changed) {
        LayoutBox.emit(modifier, composer, changed);
    }
}
