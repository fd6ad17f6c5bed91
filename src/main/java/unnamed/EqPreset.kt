/*
 * Stores an equalizer preset as a name plus raw band levels, two big-endian bytes per band.
 * bandLevels decodes those bytes into millibel shorts, and of encodes shorts back into bytes.
 * Equality and hashing compare the array by content.
 */
package unnamed

/**
 * An equalizer preset: its name and the band levels as stored in settings (two bytes per band,
 * big-endian millibels).
 */
class EqPreset(
    @JvmField val name: String,
    @JvmField val levels: ByteArray,
) {
    /** The band levels in millibels. */
    fun bandLevels(): List<Short> =
        (0 until levels.size / 2).map { (((levels[2 * it].toInt() and 0xFF) shl 8) or (levels[2 * it + 1].toInt() and 0xFF)).toShort() }

    /**
     * contentEquals is needed because arrays compare by identity otherwise.
     */
    override fun equals(other: Any?): Boolean =
        other is EqPreset && other.name == name && other.levels.contentEquals(levels)

    override fun hashCode(): Int = name.hashCode() * 31 + levels.contentHashCode()

    override fun toString(): String = "EqPreset($name, ${bandLevels()})"

    companion object {
        @JvmStatic
        fun of(name: String, bandLevels: List<Short>): EqPreset {
            val bytes = ByteArray(bandLevels.size * 2)
            bandLevels.forEachIndexed { i, level ->
                bytes[2 * i] = (level.toInt() shr 8).toByte()
                bytes[2 * i + 1] = level.toByte()
            }
            return EqPreset(name, bytes)
        }
    }
}
