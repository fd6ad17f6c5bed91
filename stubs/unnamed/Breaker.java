// Stand-in for Compose UI text's grapheme cluster breaker (emoji-aware BreakIterator): the start
// of the character that contains an index.
package unnamed;

import java.text.BreakIterator;

public final class Breaker {
    private final BreakIterator characters = BreakIterator.getCharacterInstance();

    /** The boundary at or before index, i.e. the start of the character at index; -1 if none. */
    public int preceding(String text, int index) {
        characters.setText(text);
        if (index < 0 || index >= text.length()) return -1;
        int boundary = characters.preceding(index + 1);
        return boundary == BreakIterator.DONE ? -1 : boundary;
    }

    /** The boundary after index, or -1 at the end. */
    public int following(String text, int index) {
        characters.setText(text);
        if (index < 0 || index >= text.length()) return -1;
        int boundary = characters.following(index);
        return boundary == BreakIterator.DONE ? -1 : boundary;
    }
}
