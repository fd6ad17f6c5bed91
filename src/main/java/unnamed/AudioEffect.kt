package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The effects on the player's audio session: the equalizer, which bit-perfect output bypasses.
 */
class AudioEffect(
    @JvmField val sessionId: Int,
    @JvmField val settings: SettingsStore,
    @JvmField val scope: CoroutineScope,
) {
    @JvmField val equalizer = EqualizerController(sessionId, scope)
    @JvmField var bypassed = false
    @JvmField var enabled = true

    /** Bypassing turns the effects off without forgetting them; true when that took effect. */
    fun setBypassed(bypassed: Boolean): Boolean {
        this.bypassed = bypassed
        // without a platform equalizer there is nothing to switch, which counts as done
        return equalizer.setEnabled(!bypassed && enabled && equalizer.active) || equalizer.session == null
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        equalizer.active = enabled
        if (!bypassed) equalizer.apply(equalizer.state)
    }

    fun release() {
        equalizer.release()
    }

    companion object {
        @JvmField
        val COMPANION: Any = AudioEffect
    }
}
