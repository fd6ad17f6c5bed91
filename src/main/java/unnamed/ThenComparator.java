/*
 * Wraps a comparator with a secondary key chosen by kind, which is consulted only on ties.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * A song order with a tie-break: songs the first comparator finds equal are ordered by the key the
 * kind names (0 track number, 1 title, 6 full path, 7 title ignoring case, 8 song id).
 */
public final class ThenComparator implements Comparator {
    public final Comparator first;
    public final byte kind;

    public ThenComparator(Comparator first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        // A non-zero first result wins outright, so the tie-break never reorders songs that the
        // first comparator already separates.
        int result = first.compare(left, right);
        if (result != 0) {
            return result;
        }
        Song a = (Song) left;
        Song b = (Song) right;
        switch (kind) {
            case 0:
                return Integer.compare(a.trackNumber, b.trackNumber);
            case 1:
                // compareValues puts a null title before any non-null one, and titles compare by
                // UTF-16 code, so "B" sorts before "a" here.
                return kotlin.comparisons.ComparisonsKt.compareValues(a.title, b.title);
            case 6:
                return kotlin.comparisons.ComparisonsKt.compareValues(a.path, b.path);
            case 7:
                // Lowercasing with Locale.ROOT keeps the result independent of the device
                // language; "a" now sorts before "B".
                return kotlin.comparisons.ComparisonsKt.compareValues(
                        a.title == null ? null : a.title.toLowerCase(Locale.ROOT),
                        b.title == null ? null : b.title.toLowerCase(Locale.ROOT));
            default:
                // Kind 8 and every kind not listed fall through to the song id.
                return Long.compare(a.songId, b.songId);
        }
    }
}
