/*
 * fromSong fills a metadata builder and an item builder from one Song and returns the built item;
 * toMediaItem is its Java entry with a default mask. The playback URI always comes from the song
 * id, even when mediaId is set to something else.
 */
package unnamed

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore

/** Turns library songs into playable media items (content URI, metadata, album id in the extras). */
object MediaItemMapper {
    /**
     * mediaId defaults to the song id; appMediaId names the browse node the song was played from
     * and goes into the extras.
     */
    @JvmStatic
    fun fromSong(song: Song, mediaId: String? = null, appMediaId: String? = null): MediaItem {
        val extras = Bundle()
        // Album and song ids go in the extras so they travel with the item apart from the media
        // id.
        extras.putLong("albumId", song.albumId)
        extras.putLong("songId", song.songId)
        if (appMediaId != null) extras.putString("appMediaId", appMediaId)
        val metadata = MetadataBuilder()
        metadata.title = song.title
        metadata.artist = song.artist
        metadata.albumTitle = song.album
        metadata.albumArtist = song.albumArtist
        metadata.genre = song.genre
        // A duration of zero or less is left unset rather than passed on as 0.
        metadata.durationMs = song.durationMs.takeIf { it > 0L }
        // disc numbers above 1 ride in the thousands: disc * 1000 + track
        val disc = song.discNumber ?: 0
        // For example, disc 2, track 5 gives 2005; disc 1, no disc, or a track outside 1..999
        // keeps the plain track number.
        metadata.trackNumber = if (disc > 1 && song.trackNumber in 1..999) disc * 1000 + song.trackNumber else song.trackNumber
        metadata.discNumber = song.discNumber
        metadata.mediaType = 1
        metadata.isBrowsable = false
        metadata.isPlayable = true
        metadata.artworkUri = ArtworkUris.albumArtUri(song.albumId)
        metadata.extras = extras
        val builder = MediaItemBuilder()
        builder.mediaId = mediaId ?: song.songId.toString()
        builder.uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.songId)
        builder.mimeType = song.mimeType
        builder.metadata = ItemMetadata(metadata)
        return builder.build()
    }

    /** Java form with Kotlin's default mask: bit 1 leaves mediaId, bit 2 appMediaId at its default. */
    @JvmStatic
    fun toMediaItem(song: Song, mediaId: String?, appMediaId: String?, mask: Int): MediaItem =
        fromSong(
            song,
            if (mask and 2 != 0) null else mediaId,
            if (mask and 4 != 0) null else appMediaId,
        )
}
