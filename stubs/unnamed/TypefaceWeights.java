// Stand-in for Compose UI text's FontWeight.Companion constants.
package unnamed;

/**
 * Only four of FontWeight.Companion's weights.
 */
public final class TypefaceWeights {
    public static final TypefaceWeight REGULAR = new TypefaceWeight(400);
    public static final TypefaceWeight MEDIUM = new TypefaceWeight(500);
    public static final TypefaceWeight SEMI_BOLD = new TypefaceWeight(600);
    public static final TypefaceWeight BOLD = new TypefaceWeight(700);

    private TypefaceWeights() {
    }
}
