package unnamed;

/**
 * Every instance holds the same fixed expansion, so all instances are equal and share one hash
 * code.
 */
public final class TouchBoundsExpansion {

    // The expansion is fixed: start 10, top 40, end 10, bottom 40, layout-direction aware.
    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof TouchBoundsExpansion)) return false;

        // Each constant is compared with itself, so any two instances compare equal.
        if (!FloatEquality.equal(10.0F, 10.0F)) return false;
        if (!FloatEquality.equal(40.0F, 40.0F)) return false;
        if (!FloatEquality.equal(10.0F, 10.0F)) return false;
        if (!FloatEquality.equal(40.0F, 40.0F)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds start, top, end and bottom in that order with factor 31, then adds the hash of the
        // layout-direction flag.
        int result = LayerRestorer.addFloatHash(40.0F,
                LayerRestorer.addFloatHash(10.0F,
                        LayerRestorer.addFloatHash(40.0F, Float.hashCode(10.0F) * 31, 31), 31), 31);

        int layoutHash = Boolean.hashCode(true);
        return layoutHash + result;
    }

    @Override
    public final String toString() {
        String s = FloatEquality.format(10.0F);
        String t = FloatEquality.format(40.0F);
        String e = FloatEquality.format(10.0F);
        String b = FloatEquality.format(40.0F);

        StringBuilder sb = LayerRestorer.startBuilder("DpTouchBoundsExpansion(start=", s, ", top=", t, ", end=");
        sb.append(e);
        sb.append(", bottom=");
        sb.append(b);
        sb.append(", isLayoutDirectionAware=true)");
        return sb.toString();
    }
}
