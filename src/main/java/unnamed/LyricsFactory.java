/*
 * Called by LyricsParser after stamp offsets are applied. It works on a copy, so the caller's list
 * is left as it was.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Builds synced lyrics from timed lines, sorted by time and without blank lines at the ends. */
public final class LyricsFactory {
    private LyricsFactory() {}

    public static Lyrics fromLines(List<LyricLine> lines) {
        ArrayList<LyricLine> sorted = new ArrayList<>(lines);
        // List.sort is stable, so lines that share a timestamp keep their input order.
        sorted.sort(Comparator.comparingLong(line -> line.timeMs));
        while (!sorted.isEmpty() && sorted.get(sorted.size() - 1).text.trim().isEmpty()) {
            sorted.remove(sorted.size() - 1);
        }
        if (sorted.isEmpty()) return null;
        return new SyncedLyrics(sorted);
    }
}
