// Stand-in for Compose UI text's FontFamily.Resolver: turns font families into typefaces (the
// platform default here).
package unnamed;

public final class FontResolver {
    public static final FontResolver DEFAULT = new FontResolver();
}
