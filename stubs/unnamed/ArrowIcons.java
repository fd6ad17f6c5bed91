// Stand-in for the cache slot of Compose Material icons' Icons.Filled.KeyboardArrowDown: its caller builds the vector
// once and keeps it here.
package unnamed;

public final class ArrowIcons {
    public static ImageVector collapse;

    private ArrowIcons() {
    }

    // Compose UI text's grapheme helpers (StringHelpers' findFollowingBreak / the emoji-aware
    // breaker), which text editing reaches here.
    private static Breaker breaker;

    public static Breaker getBreaker() {
        if (breaker == null) breaker = new Breaker();
        return breaker;
    }

    /** The offset after the character at index, or -1 when index is at the end. */
    public static int nextOffset(String text, int index) {
        return getBreaker().following(text, index);
    }
}
