/*
 * Matches one character, or every character except that one, depending on type: 0 tests equality
 * and any other value tests inequality. negate flips between the two kinds, and toString renders
 * is or isNot with the character formatted by CharMatcher.showCharacter.
 */
package unnamed;

public final class SingleCharMatcher extends AbstractCharMatcher {
    public final char match;
    public final byte type;

    public SingleCharMatcher(char match, byte type) {
        this.type = type;
        this.match = match;
    }

    @Override
    public final boolean matches(char c) {
        switch (type) {
            case 0:
                return c == match;
            default:
                return c != match;
        }
    }

    @Override
    public final CharMatcher negate() {
        switch (type) {
            case 0:
                return new SingleCharMatcher(match, (byte) 1);
            default:
                return new SingleCharMatcher(match, (byte) 0);
        }
    }

    @Override
    public final String toString() {
        byte b = type;
        char c = match;
        switch (b) {
            case 0:
                return "CharMatcher.is('" + CharMatcher.showCharacter(c) + "')";
            default:
                return "CharMatcher.isNot('" + CharMatcher.showCharacter(c) + "')";
        }
    }
}
