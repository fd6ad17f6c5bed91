package unnamed

/** How ReplayGain is applied: not at all, per track, or per album. */
enum class ReplayGainMode { OFF, TRACK, ALBUM }
