// Stand-in for Compose Material's LocalTypography (with a default Typography) and
// MaterialTheme.typography.fromToken.
package unnamed;

public final class LocalTheme {
    public static final CompositionLocal value = new CompositionLocal(new ComposeTheme());
    public static final CompositionLocal provider = value;
    public static final CompositionLocal current = value;
    public static final CompositionLocal LOCAL = value;

    private LocalTheme() {
    }

    public static TextColor resolve(int token, Composer composer) {
        return ((ComposeTheme) composer.consume(value)).fromToken(token);
    }
}
