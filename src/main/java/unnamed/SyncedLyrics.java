/*
 * Holds time-tagged lyric lines, finds the line active at a playback position with a forward scan,
 * and renders the lines as plain text.
 */
package unnamed;

import java.util.List;

/** Lyrics whose lines carry start times, sorted by time. */
public final class SyncedLyrics extends Lyrics {
    public final List<LyricLine> lines;

    public SyncedLyrics(List<LyricLine> lines) {
        this.lines = lines;
    }

    /** Index of the line playing at positionMs, or -1 before the first line. */
    public int lineAt(long positionMs) {
        int found = -1;
        // Relies on ascending order: with lines at 0, 5000 and 9000 ms, position 6000 stops at
        // index 2 and returns 1, and an empty list gives -1.
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).timeMs <= positionMs) found = i;
            else break;
        }
        return found;
    }

    @Override
    public String text() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) builder.append('\n');
            builder.append(lines.get(i).text);
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SyncedLyrics && ((SyncedLyrics) o).lines.equals(lines);
    }

    @Override
    public int hashCode() {
        return lines.hashCode();
    }
}
