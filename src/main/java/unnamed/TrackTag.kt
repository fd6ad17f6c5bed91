package unnamed

/** The tags indexed for one track (a row of track_tags). */
data class TrackTag(
    @JvmField val trackId: Long,
    @JvmField val dateModified: Long,
    @JvmField val genre: String?,
    @JvmField val albumArtist: String?,
    @JvmField val year: Int?,
    @JvmField val discNumber: Int?,
    @JvmField val trackNumber: Int?,
    @JvmField val rgTrackDb: Float?,
    @JvmField val rgAlbumDb: Float?,
    @JvmField val indexedAt: Long,
    @JvmField val sampleRate: Int?,
    @JvmField val bitDepth: Int?,
    @JvmField val bitrate: Int?,
    @JvmField val audioMimeType: String?,
    @JvmField val qualityIndexed: Boolean,
)
