/*
 * Controls the platform Equalizer for one audio session. Construction opens the equalizer and
 * records its bands and level range in session. When that fails, both stay null and every later
 * call returns early. apply reads levels from a state value, which may be a list, an EqPreset or
 * raw preset bytes, then writes them through applyLevels and switches the equalizer on or off to
 * match active. restoring is raised for the length of apply. release frees the platform object.
 */
package unnamed

import android.media.audiofx.Equalizer
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Drives the platform equalizer on one audio session: applies the saved band levels while the
 * equalizer is active, and previews levels while the user drags them.
 */
class EqualizerController(
    @JvmField val sessionId: Int,
    @JvmField val scope: CoroutineScope,
) {
    /** The session's bands: their center frequencies (mHz) and the level range (mB). */
    class Bands(
        @JvmField val items: ArrayList<Int>,
        @JvmField val minLevel: Short,
        @JvmField val maxLevel: Short,
    )

    @JvmField var active = false
    @JvmField var state: StateFlow<*>? = null
    /** Set while saved levels are being restored; previews are ignored meanwhile. */
    @JvmField var restoring = false
    @JvmField var session: Bands? = null
    private var equalizer: Equalizer? = null

    /**
     * Both the Exception and the UnsatisfiedLinkError handlers only log, so a device without an
     * equalizer leaves the controller inert rather than crashing playback.
     */
    init {
        try {
            // Priority 0 attaches to the given session id.
            val eq = Equalizer(0, sessionId)
            equalizer = eq
            val range = eq.bandLevelRange
            val centers = ArrayList<Int>()
            for (band in 0 until eq.numberOfBands) centers.add(eq.getCenterFreq(band.toShort()))
            session = Bands(centers, range[0], range[1])
        } catch (e: Exception) {
            Log.w("BonesEq", "equalizer unavailable", e)
        } catch (e: UnsatisfiedLinkError) {
            Log.w("BonesEq", "equalizer unavailable", e)
        }
    }

    /** Applies the state's levels when active, and turns the equalizer on or off to match. */
    fun apply(state: StateFlow<*>?) {
        val eq = equalizer ?: return
        val value = state?.value
        val levels = levelsOf(value)
        // restoring is raised even when there are no levels to apply, and the finally block clears
        // it whatever happens.
        restoring = true
        try {
            // Levels are written before enabling, so the equalizer is switched on already holding
            // the saved levels.
            if (active && levels != null) applyLevels(levels)
            eq.enabled = active
        } catch (e: RuntimeException) {
            Log.w("BonesEq", "apply", e)
        } finally {
            restoring = false
        }
    }

    /** Sets each band to its level (mB), clamped to the session's range. */
    fun applyLevels(levels: List<*>) {
        val eq = equalizer ?: return
        val bands = session ?: return
        levels.forEachIndexed { band, level ->
            if (band < bands.items.size && level is Number) {
                // Clamped to the device's range. With a range of -1500..1500, a level of 2000
                // becomes 1500. Entries beyond the band count, and entries that are not numbers,
                // are skipped.
                val mb = level.toInt().coerceIn(bands.minLevel.toInt(), bands.maxLevel.toInt())
                eq.setBandLevel(band.toShort(), mb.toShort())
            }
        }
    }

    /**
     * Returns false when there is no equalizer or the platform throws, and true otherwise.
     */
    fun setEnabled(enabled: Boolean): Boolean {
        val eq = equalizer ?: return false
        return try {
            eq.enabled = enabled
            true
        } catch (e: RuntimeException) {
            false
        }
    }

    fun release() {
        equalizer?.release()
        // Nulling the field makes every later apply, applyLevels and setEnabled call a no-op.
        equalizer = null
    }

    /**
     * Raw stored bytes are decoded the same way as an EqPreset's levels. Any other value yields
     * null, so apply only toggles enabled.
     */
    private fun levelsOf(value: Any?): List<*>? = when (value) {
        is List<*> -> value
        is EqPreset -> value.bandLevels()
        is ByteArray -> EqPreset("", value).bandLevels()
        else -> null
    }

    companion object {
        /** Tag of the equalizer's log and work. */
        @JvmField
        val marker: Any = "BonesEq"
    }
}
