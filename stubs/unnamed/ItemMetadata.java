// Stand-in for Media3's MediaMetadata: an item's title, artist, album, duration, track number,
// browse flags, artwork and extras. Equality leaves out the extras, as in Media3.
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import java.util.Objects;

public final class ItemMetadata {
    public static final ItemMetadata EMPTY = new ItemMetadata(new MetadataBuilder());

    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence subtitle;
    public final CharSequence genre;
    public final Long durationMs;
    public final Integer trackNumber;
    public final Integer discNumber;
    public final Integer mediaType;
    public final Boolean isBrowsable;
    public final Boolean isPlayable;
    public final Uri artworkUri;
    public final Bundle extras;

    public ItemMetadata(MetadataBuilder builder) {
        this.title = builder.title;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
        this.albumArtist = builder.albumArtist;
        this.subtitle = builder.subtitle;
        this.genre = builder.genre;
        this.durationMs = builder.durationMs;
        this.trackNumber = builder.trackNumber;
        this.discNumber = builder.discNumber;
        this.mediaType = builder.mediaType;
        this.isBrowsable = builder.isBrowsable;
        this.isPlayable = builder.isPlayable;
        this.artworkUri = builder.artworkUri;
        this.extras = builder.extras;
    }

    public MetadataBuilder buildUpon() {
        MetadataBuilder builder = new MetadataBuilder();
        builder.title = title;
        builder.artist = artist;
        builder.albumTitle = albumTitle;
        builder.albumArtist = albumArtist;
        builder.subtitle = subtitle;
        builder.genre = genre;
        builder.durationMs = durationMs;
        builder.trackNumber = trackNumber;
        builder.discNumber = discNumber;
        builder.mediaType = mediaType;
        builder.isBrowsable = isBrowsable;
        builder.isPlayable = isPlayable;
        builder.artworkUri = artworkUri;
        builder.extras = extras;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemMetadata)) return false;
        ItemMetadata m = (ItemMetadata) other;
        // The text fields are compared by toString here, so a styled title and a plain title with
        // the same characters are equal. Media3 compares the CharSequence objects themselves.
        return Objects.equals(str(title), str(m.title)) && Objects.equals(str(artist), str(m.artist))
                && Objects.equals(str(albumTitle), str(m.albumTitle)) && Objects.equals(str(albumArtist), str(m.albumArtist))
                && Objects.equals(str(subtitle), str(m.subtitle)) && Objects.equals(str(genre), str(m.genre))
                && Objects.equals(durationMs, m.durationMs) && Objects.equals(trackNumber, m.trackNumber)
                && Objects.equals(discNumber, m.discNumber) && Objects.equals(mediaType, m.mediaType)
                && Objects.equals(isBrowsable, m.isBrowsable) && Objects.equals(isPlayable, m.isPlayable)
                && Objects.equals(artworkUri, m.artworkUri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(str(title), str(artist), str(albumTitle), durationMs, trackNumber, mediaType, artworkUri);
    }

    private static String str(CharSequence text) {
        return text == null ? null : text.toString();
    }
}
