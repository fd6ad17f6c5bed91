/*
 * An immutable entry with value equality over position, playlist id and track id. Its hash is
 * built from the same three fields, and toString lists them.
 */
package unnamed;

/** One entry of a playlist (a row of playlist_entries). */
public final class ListItem {
    public final int position;
    public final long playlistId;
    public final long trackId;

    public ListItem(int position, long playlistId, long trackId) {
        this.position = position;
        this.playlistId = playlistId;
        this.trackId = trackId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ListItem)) return false;
        ListItem that = (ListItem) other;
        return position == that.position && playlistId == that.playlistId && trackId == that.trackId;
    }

    @Override
    public int hashCode() {
        // Example: position 1, playlistId 2 and trackId 3 give (1*31+2)*31+3 = 1026.
        return (position * 31 + Long.hashCode(playlistId)) * 31 + Long.hashCode(trackId);
    }

    @Override
    public String toString() {
        return "ListItem(position=" + position + ", playlistId=" + playlistId + ", trackId=" + trackId + ")";
    }
}
