/*
 * Holds one audio file's library metadata in 22 final fields, from ids and tags to file and
 * audio-format details. The short constructor fills optional fields with defaults chosen by a bit
 * mask. copy builds a changed instance from the same bit positions, so single fields can be
 * updated while the rest are carried over. Helper methods derive the artwork location, the disc
 * number and whether the format is lossless. equals, hashCode and toString cover every field.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

import java.io.File;
import java.util.Set;

public final class Song {
    public final long songId;
    public final String title;
    public final String artist;
    public final String album;
    public final long albumId;
    public final long durationMs;
    /**
     * getDiscNumberOrDefault reads the thousands of this value as the disc when discNumber is
     * null, so 2005 means disc 2.
     */
    public final int trackNumber;
    public final long dateAddedSec;
    public final String path;
    public final String mimeType;
    
    /**
     * May be null, for example when the short constructor's mask bit 0x400 is set.
     */
    public final String genre;
    /**
     * When non-null, getArtworkUri treats it as a file path instead of building the album-art
     * content URI.
     */
    public final String artOverride;
    
    public final long dateModifiedSec;
    
    public final String albumArtist;
    public final Integer year;
    /**
     * Null means unknown; getDiscNumberOrDefault then falls back to trackNumber.
     */
    public final Integer discNumber;
    
    public final long sizeBytes;
    public final int sampleRate;
    public final int bitDepth;
    public final int bitrate;
    public final String contentHash;
    /**
     * isLossless checks this value first and uses mimeType only when it is null.
     */
    public final String codecMimeType;
    
    // Each bit set in mask replaces the matching argument with its default; artOverride, albumArtist and the audio details start empty
    public Song(final long songId, final String title, final String artist, final String album, final long albumId, final long durationMs, final int trackNumber, final long dateAddedSec, final String path, final String mimeType, final String genre, final long dateModifiedSec, final Integer year, final Integer discNumber, final long sizeBytes, final int mask) {
        // For example, mask 0x4400 sets genre and year to null, while dateModifiedSec, discNumber
        // and sizeBytes stay as passed.
        this(songId, title, artist, album, albumId, durationMs, trackNumber, dateAddedSec, path, mimeType, (mask & 0x400) != 0x0 ? null : genre, null, (mask & 0x1000) != 0x0 ? 0L : dateModifiedSec, null, (mask & 0x4000) != 0x0 ? null : year, (mask & 0x8000) != 0x0 ? null : discNumber, (mask & 0x10000) != 0x0 ? 0L : sizeBytes, 0, 0, 0, null, null);
    }
    
    /**
     * Stores every argument as is, with no validation; hashCode later requires title, artist,
     * album, path and mimeType to be non-null.
     */
    public Song(final long songId, final String title, final String artist, final String album, final long albumId, final long durationMs, final int trackNumber, final long dateAddedSec, final String path, final String mimeType, final String genre, final String artOverride, final long dateModifiedSec, final String albumArtist, final Integer year, final Integer discNumber, final long sizeBytes, final int sampleRate, final int bitDepth, final int bitrate, final String contentHash, final String codecMimeType) {
        super();
        this.songId = songId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumId = albumId;
        this.durationMs = durationMs;
        this.trackNumber = trackNumber;
        this.dateAddedSec = dateAddedSec;
        this.path = path;
        this.mimeType = mimeType;
        this.genre = genre;
        this.artOverride = artOverride;
        this.dateModifiedSec = dateModifiedSec;
        this.albumArtist = albumArtist;
        this.year = year;
        this.discNumber = discNumber;
        this.sizeBytes = sizeBytes;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
        this.bitrate = bitrate;
        this.contentHash = contentHash;
        this.codecMimeType = codecMimeType;
    }
    
    // Copies song; each argument whose bit is set in mask is taken from song instead
    public static Song copy(final Song song, long songId, int trackNumber, String genre, String artOverride, String albumArtist, Integer year, Integer discNumber, int sampleRate, int bitDepth, int bitrate, String contentHash, String codecMimeType, final int mask) {
        // Bit values follow argument positions in the full constructor (0x1 is songId, 0x40
        // trackNumber, 0x200000 codecMimeType), so mask 0x3FFFFF keeps every value from song.
        if ((mask & 0x1) != 0x0) {
            songId = song.songId;
        }
        // An unset bit takes the argument even when it is null, so mask 0 with genre null clears
        // the genre.
        if ((mask & 0x40) != 0x0) {
            trackNumber = song.trackNumber;
        }
        if ((mask & 0x400) != 0x0) {
            genre = song.genre;
        }
        if ((mask & 0x800) != 0x0) {
            artOverride = song.artOverride;
        }
        if ((mask & 0x2000) != 0x0) {
            albumArtist = song.albumArtist;
        }
        if ((mask & 0x4000) != 0x0) {
            year = song.year;
        }
        if ((mask & 0x8000) != 0x0) {
            discNumber = song.discNumber;
        }
        if ((mask & 0x20000) != 0x0) {
            sampleRate = song.sampleRate;
        }
        if ((mask & 0x40000) != 0x0) {
            bitDepth = song.bitDepth;
        }
        if ((mask & 0x80000) != 0x0) {
            bitrate = song.bitrate;
        }
        if ((mask & 0x100000) != 0x0) {
            contentHash = song.contentHash;
        }
        if ((mask & 0x200000) != 0x0) {
            codecMimeType = song.codecMimeType;
        }
        // title, artist, album, albumId, durationMs, dateAddedSec, path, mimeType, dateModifiedSec
        // and sizeBytes always come from song, because copy has no parameters for them.
        return new Song(songId, song.title, song.artist, song.album, song.albumId, song.durationMs, trackNumber, song.dateAddedSec, song.path, song.mimeType, genre, artOverride, song.dateModifiedSec, albumArtist, year, discNumber, song.sizeBytes, sampleRate, bitDepth, bitrate, contentHash, codecMimeType);
    }
    
    /**
     * Returns a File for an artOverride path, otherwise the album-art content URI with albumId
     * appended as its last segment, so albumId 42 ends in /42.
     */
    public final Comparable getArtworkUri() {
        final String artOverride = this.artOverride;
        Object artwork;
        if (artOverride != null) {
            artwork = new File(artOverride);
        }
        else {
            artwork = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), this.albumId);
        }
        // Both File and Uri implement Comparable, which is why the method returns Comparable.
        return (Comparable)artwork;
    }
    
    public final int getDiscNumberOrDefault() {
        final Integer discNumber = this.discNumber;
        if (discNumber != null) {
            return discNumber;
        }
        // Integer division by 1000 gives the thousands: trackNumber 2005 gives 2, while 7 gives 0
        // and negatives give 0 or less, and these fall through to 1.
        final Integer value = this.trackNumber / 1000;
        Integer positive;
        if (value > 0) {
            positive = value;
        }
        else {
            positive = null;
        }
        if (positive != null) {
            return positive;
        }
        return 1;
    }
    
    /**
     * The song's folder: its path before the last '/', so "a/b/c.mp3" gives "a/b"; "" when the
     * path has no '/'.
     */
    public final String getPathWithoutSeparators() {
        return StringsUtil.replace(this.path, '/', "");
    }
    
    public final boolean isLossless() {
        final Set setOf = Args.setOf(new String[]{"audio/raw", "audio/flac", "audio/x-flac", "audio/alac", "audio/wav", "audio/x-wav", "audio/aiff", "audio/x-aiff", "audio/ape", "audio/x-ape", "audio/wavpack"});
        String codecMimeType;
        // A null codecMimeType falls back to mimeType, so an audio/flac file with no codec type
        // still counts as lossless.
        if ((codecMimeType = this.codecMimeType) == null) {
            codecMimeType = this.mimeType;
        }
        return setOf.contains(codecMimeType);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Song)) {
            return false;
        }
        final Song song = (Song)o;
        // Every field takes part, so two songs differing only in contentHash are unequal; hashCode
        // hashes the same fields, keeping the two consistent.
        return this.songId == song.songId && ObjectUtils.equal(this.title, song.title) && ObjectUtils.equal(this.artist, song.artist) && ObjectUtils.equal(this.album, song.album) && this.albumId == song.albumId && this.durationMs == song.durationMs && this.trackNumber == song.trackNumber && this.dateAddedSec == song.dateAddedSec && ObjectUtils.equal(this.path, song.path) && ObjectUtils.equal(this.mimeType, song.mimeType) && ObjectUtils.equal(this.genre, song.genre) && ObjectUtils.equal(this.artOverride, song.artOverride) && this.dateModifiedSec == song.dateModifiedSec && ObjectUtils.equal(this.albumArtist, song.albumArtist) && ObjectUtils.equal(this.year, song.year) && ObjectUtils.equal(this.discNumber, song.discNumber) && this.sizeBytes == song.sizeBytes && this.sampleRate == song.sampleRate && this.bitDepth == song.bitDepth && this.bitrate == song.bitrate && ObjectUtils.equal(this.contentHash, song.contentHash) && ObjectUtils.equal(this.codecMimeType, song.codecMimeType);
    }
    
    @Override
    public final int hashCode() {
        // title, artist, album, path and mimeType are hashed without null checks, so a null in any
        // of them makes this throw NullPointerException.
        int result = Long.hashCode(this.songId);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.artist.hashCode();
        result = result * 31 + this.album.hashCode();
        result = result * 31 + Long.hashCode(this.albumId);
        result = result * 31 + Long.hashCode(this.durationMs);
        result = result * 31 + this.trackNumber;
        result = result * 31 + Long.hashCode(this.dateAddedSec);
        result = result * 31 + this.path.hashCode();
        result = result * 31 + this.mimeType.hashCode();
        result = result * 31 + (this.genre == null ? 0 : this.genre.hashCode());
        result = result * 31 + (this.artOverride == null ? 0 : this.artOverride.hashCode());
        result = result * 31 + Long.hashCode(this.dateModifiedSec);
        result = result * 31 + (this.albumArtist == null ? 0 : this.albumArtist.hashCode());
        result = result * 31 + (this.year == null ? 0 : this.year.hashCode());
        result = result * 31 + (this.discNumber == null ? 0 : this.discNumber.hashCode());
        result = result * 31 + Long.hashCode(this.sizeBytes);
        result = result * 31 + this.sampleRate;
        result = result * 31 + this.bitDepth;
        result = result * 31 + this.bitrate;
        result = result * 31 + (this.contentHash == null ? 0 : this.contentHash.hashCode());
        result = result * 31 + (this.codecMimeType == null ? 0 : this.codecMimeType.hashCode());
        return result;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The id label stands for songId; every other field prints under its own name, and null
        // values print as the text null.
        sb.append("Song(id=");
        sb.append(this.songId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", album=");
        sb.append(this.album);
        sb.append(", albumId=");
        sb.append(this.albumId);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", trackNumber=");
        sb.append(this.trackNumber);
        sb.append(", dateAddedSec=");
        sb.append(this.dateAddedSec);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", genre=");
        sb.append(this.genre);
        sb.append(", artOverride=");
        sb.append(this.artOverride);
        sb.append(", dateModifiedSec=");
        sb.append(this.dateModifiedSec);
        sb.append(", albumArtist=");
        sb.append(this.albumArtist);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", discNumber=");
        sb.append(this.discNumber);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", bitDepth=");
        sb.append(this.bitDepth);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", contentHash=");
        sb.append(this.contentHash);
        sb.append(", codecMimeType=");
        sb.append(this.codecMimeType);
        sb.append(')');
        return sb.toString();
    }
}
