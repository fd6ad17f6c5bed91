/*
 * Holds a song list and a start index, with equality, hashing and text built from both fields.
 * Lists are compared with ObjectUtils.equal, and hashCode is songs.hashCode() * 31 + startIndex,
 * so songs must not be null when hashing.
 */
package unnamed;

import java.util.List;

public final class SongQueue {

    public final List songs;
    public final int startIndex;

    public SongQueue(int startIndex, List songs) {
        this.songs = songs;
        this.startIndex = startIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SongQueue)) {
            return false;
        } else {
            SongQueue other = (SongQueue) o;
            if (!ObjectUtils.equal(songs, other.songs)) {
                return false;
            } else {
                return startIndex == other.startIndex;
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = songs.hashCode();
        return Integer.hashCode(startIndex) + i * 31;
    }

    @Override
    public final String toString() {
        return "Queue(songs=" + songs + ", startIndex=" + startIndex + ")";
    }
}
