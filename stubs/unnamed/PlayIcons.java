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
}
