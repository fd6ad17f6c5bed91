// Stand-in for Compose Material icons' Icons.Filled.Shuffle (built once, kept), and for a content
// container (SelectionContainer) that callers reach here.
package unnamed;

public final class ShuffleIcons {
    static ImageVector shuffleIcon;

    private ShuffleIcons() {
    }

    /** Hands on to kotlin.io.ByteStreamsKt.readBytes: the rest of the stream. */
    // Compose UI graphics' Color(...) value from a converted color: its packed long.
    public static long toPacked(ColorVector color) {
        return color.packed();
    }

    public static byte[] readBytes(java.io.InputStream input) {
        return kotlin.io.ByteStreamsKt.readBytes(input);
    }

    public static ImageVector icon() {
        if (shuffleIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Shuffle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder((byte) 1);
            path.moveTo(10.59f, 9.17f);
            path.lineTo(5.41f, 4.0f);
            path.lineTo(4.0f, 5.41f);
            path.lineToRelative(5.17f, 5.17f);
            path.lineToRelative(1.42f, -1.41f);
            path.close();
            path.moveTo(14.5f, 4.0f);
            path.lineToRelative(2.04f, 2.04f);
            path.lineTo(4.0f, 18.59f);
            path.lineTo(5.41f, 20.0f);
            path.lineTo(17.96f, 7.46f);
            path.lineTo(20.0f, 9.5f);
            path.lineTo(20.0f, 4.0f);
            path.horizontalLineToRelative(-5.5f);
            path.close();
            path.moveTo(14.83f, 13.41f);
            path.lineToRelative(-1.41f, 1.41f);
            path.lineToRelative(3.13f, 3.13f);
            path.lineTo(14.5f, 20.0f);
            path.lineTo(20.0f, 20.0f);
            path.verticalLineToRelative(-5.5f);
            path.lineToRelative(-2.04f, 2.04f);
            path.lineToRelative(-3.13f, -3.13f);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, new SolidBrush(ColorPalette.black));
            shuffleIcon = builder.build();
        }
        return shuffleIcon;
    }

    /** A container of content (Compose foundation's SelectionContainer): the content runs in it. */
    public static void render(Object modifier, Object content, Composer composer, int changed) {
        // The content runs with no text selection and the modifier is dropped, unlike
        // SelectionContainer, which lets the text inside it be selected.
        composer.startRestartGroup(-1075498320);
        Composer.invokeBody(content, composer, (changed >> 3) & 14);
        composer.endRestartGroup();
    }

    public static ImageVector shuffle() {
        return icon();
    }

    // Compose Material3's ProvideContentColorTextStyle(contentColor, textStyle, content): the content
    // runs with the colour (LocalContentColor) and the text style (LocalTextStyle) provided.
    public static void provideStyle(long contentColor, TextColor textStyle, Object content, Composer composer,
            int changed) {
        // The given style is provided as it is, unlike Material3, which merges it into the current
        // LocalTextStyle before providing it.
        composer.startProviders(ContentColor.LOCAL, contentColor, cq4.textStyle, textStyle);
        Composer.invokeBody(content, composer, (changed >> 6) & 14);
        composer.endProviders();
    }

    // Compose UI text's TextPaint.setAlpha(alpha) as GradientSpanStyle (ShaderBrushSpan) calls it
    // before it sets the shader: a NaN alpha leaves the paint as it is, else 0..1 becomes 0..255.
    public static void applyTextSize(android.text.TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
        }
    }
}
