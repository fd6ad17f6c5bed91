/*
 * Holds untimed lyrics as one string. Equality and hashing use only the text, which must not be
 * null because both call it directly.
 */
package unnamed;

/** Lyrics without timing. */
public final class PlainLyrics extends Lyrics {
    public final String text;

    public PlainLyrics(String text) {
        this.text = text;
    }

    @Override
    public String text() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlainLyrics && ((PlainLyrics) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
