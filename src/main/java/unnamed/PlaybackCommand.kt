package unnamed

/** A command for the playback service, picked by kind: 25 the player went idle or ended, 26 a player error. */
data class PlaybackCommand(@JvmField val kind: Byte)
