/*
 * Groups a primary Song with a list of copies and answers two questions about the copies' song
 * ids: the smallest id, and whether any id is in a given set. Equality and hashing use both the
 * primary and the list of copies.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TrackCopies {
    public final Song primary;
    public final List copies;

    public TrackCopies(Song primary, List copies) {
        // Fails fast with NullPointerException when primary is null. copies is not checked.
        primary.getClass();
        this.primary = primary;
        this.copies = copies;
    }

    public final long minValue() {
        // A linear scan that keeps the smallest songId. For example, ids 7, 3 and 9 give 3.
        Iterator iterator = this.copies.iterator();
        if (iterator.hasNext()) {
            long minSongId = ((Song) iterator.next()).songId;
            while (iterator.hasNext()) {
                long songId = ((Song) iterator.next()).songId;
                if (minSongId > songId) {
                    minSongId = songId;
                }
            }
            return minSongId;
        }
        // An empty list of copies is reported through ErrorHandler.throwEmpty instead of returning
        // a value.
        ErrorHandler.throwEmpty();
        return 0;
    }

    public final boolean containsAny(Set ids) {
        ids.getClass();
        if (!this.copies.isEmpty()) {
            Iterator iterator = this.copies.iterator();
            while (iterator.hasNext()) {
                // Each id is boxed to Long for the lookup, so the set must hold Long values for a
                // match.
                if (ids.contains(Long.valueOf(((Song) iterator.next()).songId))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackCopies)) {
            return false;
        }
        TrackCopies trackCopies = (TrackCopies) other;
        if (ObjectUtils.areEqual(this.primary, trackCopies.primary) && this.copies.equals(trackCopies.copies)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // primary.hashCode() times 31, plus the hash of the list, which is consistent with equals.
        return this.copies.hashCode() + (this.primary.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TrackCopies(primary=" + this.primary + ", copies=" + this.copies + ")";
    }
}
