// Stand-in for kotlin.text.MatchResult (the stdlib's MatcherMatchResult): one match of a regex
// over its input; text() is MatchResult.value.
package unnamed;

import java.util.regex.Matcher;

public final class Token {
    private final Matcher matcher;
    private final CharSequence input;

    public Token(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public String text() {
        return matcher.group();
    }

    public int start() {
        return matcher.start();
    }

    public int end() {
        return matcher.end();
    }
}
