// Stand-in for Compose Material's Typography: the text styles a theme provides (Material 3
// defaults), under the slot names the callers read.
package unnamed;

public final class ComposeTheme {
    public final TextColor bodyColor;
    public final TextColor errorColor;
    public final TextColor labelStyle;
    public final TextColor textStyles;
    public final TextColor textColor;
    public final TextColor contentColor;
    public final TextColor titleStyle;

    public ComposeTheme() {
        TextColor bodyMedium = TextColor.of(14f, 20f, TypefaceWeights.REGULAR, 0.25f);
        TextColor bodySmall = TextColor.of(12f, 16f, TypefaceWeights.REGULAR, 0.4f);
        TextColor labelLarge = TextColor.of(14f, 20f, TypefaceWeights.MEDIUM, 0.1f);
        TextColor titleMedium = TextColor.of(16f, 24f, TypefaceWeights.MEDIUM, 0.15f);
        this.bodyColor = bodyMedium;
        this.errorColor = bodySmall;
        this.labelStyle = labelLarge;
        this.textStyles = bodyMedium;
        this.textColor = bodyMedium;
        this.contentColor = bodyMedium;
        this.titleStyle = titleMedium;
    }

    /** The style for a typography token (see EditIcons' tokens). */
    public TextColor fromToken(int token) {
        switch (token) {
            case 1:
                return labelStyle;
            case 2:
                return titleStyle;
            case 3:
                return errorColor;
            default:
                return bodyColor;
        }
    }
}
