/*
 * Value type that pairs a media id with its Lyrics and compares by both fields.
 */
package unnamed;

import java.util.Objects;

/** The lyrics found for a media item; lyrics is null when the item has none. */
public final class TrackLyrics {
    public final String mediaId;
    public final Lyrics lyrics;

    public TrackLyrics(String mediaId, Lyrics lyrics) {
        this.mediaId = mediaId;
        this.lyrics = lyrics;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TrackLyrics)) return false;
        TrackLyrics other = (TrackLyrics) o;
        return Objects.equals(mediaId, other.mediaId) && Objects.equals(lyrics, other.lyrics);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so a null id with null lyrics hashes to 0, which agrees with
        // equals.
        return Objects.hashCode(mediaId) * 31 + Objects.hashCode(lyrics);
    }
}
