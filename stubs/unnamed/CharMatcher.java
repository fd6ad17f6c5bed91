// Stand-in for Guava's CharMatcher: a predicate on chars that can be negated.
package unnamed;

public abstract class CharMatcher implements CharFilter {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    @Override
    public abstract boolean matches(char c);

    /**
     * Abstract here; Guava's negate has a default wrapping this matcher.
     */
    public abstract CharMatcher negate();

    /** Writes c as a Java unicode escape, e.g. 'a' becomes "\u0061". */
    public static String showCharacter(char c) {
        char[] out = {'\\', 'u', 0, 0, 0, 0};
        for (int i = 0; i < 4; i++) {
            out[5 - i] = HEX[c & 0xF];
            c = (char) (c >> 4);
        }
        return String.copyValueOf(out);
    }
}
