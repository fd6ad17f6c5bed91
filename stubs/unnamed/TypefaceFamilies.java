// Stand-in for Compose UI text's FontFamily.Companion generic families.
package unnamed;

/**
 * Compose's FontFamily.Cursive has no counterpart here.
 */
public final class TypefaceFamilies {
    public static final TypefaceFamily DEFAULT = new TypefaceFamily("FontFamily.Default");
    public static final TypefaceFamily SANS_SERIF = new TypefaceFamily("sans-serif");
    public static final TypefaceFamily SERIF = new TypefaceFamily("serif");
    public static final TypefaceFamily MONOSPACE = new TypefaceFamily("monospace");

    private TypefaceFamilies() {
    }
}
