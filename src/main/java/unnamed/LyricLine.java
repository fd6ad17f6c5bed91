/*
 * Immutable value type: two lines are equal when time and text both match, and null text is
 * allowed through Objects.equals and Objects.hashCode.
 */
package unnamed;

import java.util.Objects;

/** One line of synced lyrics and the time in milliseconds it starts at. */
public final class LyricLine {
    public final long timeMs;
    public final String text;

    public LyricLine(long timeMs, String text) {
        this.timeMs = timeMs;
        this.text = text;
    }

    /** Copies the line; mask bit 1 keeps the line's time, bit 2 keeps its text. */
    public static LyricLine copy(LyricLine line, long timeMs, String text, int mask) {
        // Mask 0 builds from the arguments alone and mask 3 copies line unchanged; for example,
        // mask 2 with timeMs 5000 keeps the line's text at 5000 ms.
        if ((mask & 1) != 0) timeMs = line.timeMs;
        if ((mask & 2) != 0) text = line.text;
        return new LyricLine(timeMs, text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LyricLine)) return false;
        LyricLine other = (LyricLine) o;
        return timeMs == other.timeMs && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timeMs) * 31 + Objects.hashCode(text);
    }

    @Override
    public String toString() {
        return "LyricLine(timeMs=" + timeMs + ", text=" + text + ")";
    }
}
