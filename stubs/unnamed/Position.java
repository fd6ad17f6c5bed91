// Stand-in for Compose foundation's TextFieldPreparedSelection: the text and the selection (a
// packed TextRange, the cursor in the low 32 bits), with the line and word boundaries around the
// cursor (null when there is none in that direction).
package unnamed;

import java.text.BreakIterator;

public final class Position {
    public final TextSource source;
    public final long packedIndex;

    public Position(TextSource source, long packedIndex) {
        this.source = source;
        this.packedIndex = packedIndex;
    }

    private int cursor() {
        return (int) (packedIndex & 4294967295L);
    }

    public Integer nextLineOffset() {
        String text = source.text;
        int cursor = cursor();
        if (cursor >= text.length()) return null;
        // Lines end only at '\n'; Compose asks the text layout, which also counts wrapped lines.
        int end = text.indexOf('\n', cursor);
        return end < 0 ? text.length() : end;
    }

    public Integer previousLineOffset() {
        String text = source.text;
        int cursor = cursor();
        if (cursor <= 0) return null;
        return text.lastIndexOf('\n', cursor - 1) + 1;
    }

    public Integer nextWordOffset() {
        String text = source.text;
        int cursor = cursor();
        if (cursor >= text.length()) return null;
        // Word stops come from the JDK BreakIterator, not the text layout.
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int next = words.following(cursor);
        return next == BreakIterator.DONE ? null : next;
    }

    public Integer previousWordOffset() {
        String text = source.text;
        int cursor = cursor();
        if (cursor <= 0) return null;
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int previous = words.preceding(cursor);
        return previous == BreakIterator.DONE ? null : previous;
    }
}
