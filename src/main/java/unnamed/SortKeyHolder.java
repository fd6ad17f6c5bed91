/*
 * Immutable browse-tree node whose sortKey is fixed at construction from title, with null turned
 * into "". The masked constructor applies defaults for Java callers before delegating. equals and
 * hashCode compare the six given fields and leave sortKey out, since it follows from title, and
 * toString shows only id, type and title.
 */
package unnamed;

import java.util.Objects;

/**
 * One node of the browse tree: its media id, kind, title, the song it plays (track nodes), the
 * song its artwork comes from and a subtitle. Nodes sort by their title.
 */
public final class SortKeyHolder {
    public final String id;
    public final NodeType type;
    public final String title;
    public final Song track;
    public final Song artworkTrack;
    public final String subtitle;
    /** What node lists sort by: the title. */
    public final String sortKey;

    public SortKeyHolder(String id, NodeType type, String title, Song track, Song artworkTrack, String subtitle) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.track = track;
        this.artworkTrack = artworkTrack;
        this.subtitle = subtitle;
        // A null title sorts as the empty string, so such nodes come first in ascending order.
        this.sortKey = title != null ? title : "";
    }

    /** With defaults: each set mask bit means that parameter's default: 2 title "", 3 track, 4 artworkTrack, 5 subtitle null. */
    public SortKeyHolder(String id, NodeType type, String title, Song track, Song artworkTrack, String subtitle, int mask) {
        // Bit values 4, 8, 16 and 32 select the defaults: mask 12 replaces title with "" and track
        // with null and keeps the rest, while bits 1 and 2 change nothing.
        this(id, type,
                (mask & 4) != 0 ? "" : title,
                (mask & 8) != 0 ? null : track,
                (mask & 16) != 0 ? null : artworkTrack,
                (mask & 32) != 0 ? null : subtitle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SortKeyHolder)) return false;
        SortKeyHolder other = (SortKeyHolder) o;
        return Objects.equals(id, other.id) && type == other.type && Objects.equals(title, other.title)
                && Objects.equals(track, other.track) && Objects.equals(artworkTrack, other.artworkTrack)
                && Objects.equals(subtitle, other.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, title, track, artworkTrack, subtitle);
    }

    @Override
    public String toString() {
        return "SortKeyHolder(id=" + id + ", type=" + type + ", title=" + title + ")";
    }
}
