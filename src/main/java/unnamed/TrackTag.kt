/*
 * Indexed tag row with friendly aliases and two factories: create builds a bare entry stamped with
 * the current time, and copy overwrites the audio-quality fields selectively by mask.
 * AudioInfos.create goes through create and then forces qualityIndexed to true.
 */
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
) {
    /** The track's id, as the library's songs name it. */
    val songId: Long get() = trackId

    /** The audio codec (MIME type) of the track. */
    val codecs: String? get() = audioMimeType

    /** True once the audio quality fields were read from the file. */
    val complete: Boolean get() = qualityIndexed

    /**
     * create takes indexedAt from System.currentTimeMillis, so two entries made for the same track
     * at different moments are not equal as data classes. In copy, each mask bit that is set keeps
     * the base value; e.g. mask 1 shl 10 (1024) keeps sampleRate, replaces bitDepth, bitrate and
     * codec, and marks the entry indexed.
     */
    companion object {
        /** A new entry for a track with only its id, modification time and MIME type known. */
        @JvmStatic
        fun create(trackId: Long, dateModified: Long, audioMimeType: String?): TrackTag =
            TrackTag(trackId, dateModified, null, null, null, null, null, null, null, System.currentTimeMillis(), null, null, null, audioMimeType, false)

        /**
         * The base entry with the audio quality fields replaced; mask bits 10 to 13 set keep the base's
         * sample rate, bit depth, bitrate and codec, bit 14 set keeps its quality flag (else it is
         * marked indexed).
         */
        @JvmStatic
        fun copy(base: TrackTag, sampleRate: Int?, bitDepth: Int?, bitrate: Int?, codecs: String?, mask: Int): TrackTag =
            base.copy(
                sampleRate = if (mask and (1 shl 10) != 0) base.sampleRate else sampleRate,
                bitDepth = if (mask and (1 shl 11) != 0) base.bitDepth else bitDepth,
                bitrate = if (mask and (1 shl 12) != 0) base.bitrate else bitrate,
                audioMimeType = if (mask and (1 shl 13) != 0) base.audioMimeType else codecs,
                qualityIndexed = if (mask and (1 shl 14) != 0) base.qualityIndexed else true,
            )
    }
}

/** The entry of a track whose audio format was just read from its file (TrackTag.copy's mask 17407 keeps its quality flag). */
object AudioInfos {
    /**
     * create leaves qualityIndexed false, and the data-class copy flips only that field, keeping
     * the timestamp and MIME type.
     */
    @JvmStatic
    fun create(trackId: Long, dateModified: Long, audioMimeType: String?): TrackTag =
        TrackTag.create(trackId, dateModified, audioMimeType).copy(qualityIndexed = true)
}
