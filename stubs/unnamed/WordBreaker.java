// Stand-in for Compose text's WordIterator: word boundaries of a text (java.text.BreakIterator's
// word instance); -1 when there is none.
package unnamed;

import java.text.BreakIterator;

public final class WordBreaker {
    private final BreakIterator words = BreakIterator.getWordInstance();
    private final int length;

    public WordBreaker(CharSequence text) {
        this.length = text.length();
        words.setText(text.toString());
    }

    public int preceding(int offset) {
        if (offset <= 0) return -1;
        // Out-of-range offsets give -1 or are clamped here; Compose's WordIterator throws instead.
        return words.preceding(Math.min(offset, length));
    }

    public int following(int offset) {
        if (offset >= length) return -1;
        return words.following(Math.max(offset, 0));
    }
}
