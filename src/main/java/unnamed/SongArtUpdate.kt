/*
 * Rewrites songs after an album cover download and adds Kotlin-side helpers for Song: renamed
 * accessors, a copy with named fields, a cache key per file version and a streaming SHA-256.
 * SongArtUpdate and HashComputation are function objects for mapping song lists; each stores a
 * kind value that its invoke never reads.
 */
package unnamed

/**
 * Points a song of the same album as [song] at the downloaded cover [path]; other songs are
 * returned unchanged. [kind] is the copy mask the caller passes (every field but the cover kept).
 */
class SongArtUpdate(
    private val song: Song,
    private val path: String,
    @JvmField val kind: Int,
) : (Song) -> Song {
    override fun invoke(other: Song): Song {
        // Songs match by albumId alone, so every track of the album gets the same path; other
        // songs come back as the same instance.
        if (other.albumId != song.albumId) return other
        return Song.copy(other, 0L, 0, null, path, null, null, null, 0, 0, 0, null, null, 0x3FF7FF)
    }
}

/** Kotlin callers name Song's songId id, and its date fields without their unit. */
val Song.id: Long get() = songId
val Song.dateModified: Long get() = dateModifiedSec
val Song.dateAdded: Long get() = dateAddedSec

/** A copy of the song with the named fields replaced (the content hash is called sha256 here). */
fun Song.copy(
    album: String? = this.album,
    albumArtist: String? = this.albumArtist,
    sha256: String? = this.contentHash,
    artOverride: String? = this.artOverride,
    genre: String? = this.genre,
): Song = Song(
    songId, title, artist, album, albumId, durationMs, trackNumber, dateAddedSec, path, mimeType, genre,
    artOverride, dateModifiedSec, albumArtist, year, discNumber, sizeBytes, sampleRate, bitDepth, bitrate,
    sha256, codecMimeType,
)

/** The key of the song's file version in the hash cache: id, size and modification time. */
fun Song.cacheKey(): String = "$songId:$sizeBytes:$dateModifiedSec"

/** Hex SHA-256 of the rest of the stream; [sizeHint] only sizes the read buffer. */
fun java.io.InputStream.sha256Hex(sizeHint: Long): String {
    val digest = java.security.MessageDigest.getInstance("SHA-256")
    // The buffer is sizeHint bytes when that lies in 1..65536, otherwise 65536: a hint of 4000
    // gives 4000, while 0 or 10000000 give 65536.
    val buffer = ByteArray(if (sizeHint in 1..65536) sizeHint.toInt() else 65536)
    while (true) {
        val n = read(buffer)
        if (n < 0) break
        digest.update(buffer, 0, n)
    }
    // Each byte is masked to 0..255 and printed as two lowercase hex digits, giving 64 characters;
    // the stream is read to its end but not closed.
    return digest.digest().joinToString("") { "%02x".format(it.toInt() and 0xFF) }
}

/** Song to its hash-cache key (kind 23). */
class HashComputation(@JvmField val kind: Byte) : (Song) -> String? {
    override fun invoke(song: Song): String? = song.cacheKey()
}
