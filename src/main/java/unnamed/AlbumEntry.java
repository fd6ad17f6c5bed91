/*
 * Holds one album's display data as public final fields, set once by the constructor.
 */
package unnamed;

/**
 * One album of the albums screen: its id, name (title), shown artist, song count, artwork (a File or a
 * content Uri, see Song.getArtworkUri), year if any song has one, and the album artist as tagged.
 */
public final class AlbumEntry {
    public final long albumId;
    public final String name;
    public final String artist;
    public final int songCount;
    /**
     * Typed Comparable because both java.io.File and android.net.Uri implement it.
     */
    public final Comparable artwork;
    public final Integer year;
    public final String albumArtist;

    public AlbumEntry(long albumId, String title, String artist, int songCount, Comparable artwork, Integer year, String albumArtist) {
        this.albumId = albumId;
        // The constructor's title parameter becomes name.
        this.name = title;
        this.artist = artist;
        this.songCount = songCount;
        this.artwork = artwork;
        this.year = year;
        this.albumArtist = albumArtist;
    }
}
