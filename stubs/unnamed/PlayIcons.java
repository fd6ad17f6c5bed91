// Stand-in for Compose Material icons' Icons.Filled.PlayArrow (built once, kept).
package unnamed;

public final class PlayIcons {
    static ImageVector playArrow;

    private PlayIcons() {
    }

    public static ImageVector play() {
        return playIcon();
    }

    public static ImageVector playIcon() {
        if (playArrow == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder((byte) 1);
            path.moveTo(8.0f, 5.0f);
            path.verticalLineToRelative(14.0f);
            path.lineToRelative(11.0f, -7.0f);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, new SolidBrush(ColorPalette.black));
            playArrow = builder.build();
        }
        return playArrow;
    }

    /** Holder handing on to kotlin.collections.SetsKt.plus(Set, element). */
    public static java.util.Set plus(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    /** Holder handing on to kotlin.collections.SetsKt.plus(Set, element) for a played id: a new LinkedHashSet. */
    public static java.util.LinkedHashSet withPlayed(java.util.Set set, long id) {
        return (java.util.LinkedHashSet) kotlin.collections.SetsKt.plus(set, (Object) Long.valueOf(id));
    }

    /** Holder handing on to kotlin.collections.SetsKt.minus(Set, element). */
    public static java.util.Set minus(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }
}
