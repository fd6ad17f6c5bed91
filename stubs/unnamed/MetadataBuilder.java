// Stand-in for Media3's MediaMetadata.Builder; callers set its fields and pass it to ItemMetadata.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Fields are written directly; Media3's Builder takes them through chainable setters instead.
 */
public final class MetadataBuilder {
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence subtitle;
    public CharSequence genre;
    public Long durationMs;
    public Integer trackNumber;
    public Integer discNumber;
    public Integer mediaType;
    public Boolean isBrowsable;
    public Boolean isPlayable;
    public Uri artworkUri;
    public Bundle extras;

    public ItemMetadata build() {
        return new ItemMetadata(this);
    }
}
