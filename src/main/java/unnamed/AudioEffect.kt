/*
 * Drives the equalizer of one audio session from stored settings. A coroutine started at
 * construction combines the stored switch with the band levels and applies each result unless the
 * effects are bypassed. setBypassed and setEnabled switch the platform equalizer directly, and
 * release stops the coroutine before freeing the equalizer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The effects on the player's audio session: the equalizer, which bit-perfect output bypasses.
 */
class AudioEffect(
    @JvmField val sessionId: Int,
    @JvmField val settings: SettingsStore,
    @JvmField val scope: CoroutineScope,
) {
    /**
     * Declared before settingsJob so it is already set when the settings coroutine starts using
     * it.
     */
    @JvmField val equalizer = EqualizerController(sessionId, scope)
    @JvmField var bypassed = false
    @JvmField var enabled = true

    /** Follows the stored equalizer switch and band levels (BonesSuspendLambda kind 0 applies them). */
    private val settingsJob: Job = scope.launch {
        // The levels StateFlow runs in the job's own scope, so cancelling settingsJob stops it
        // too; each range carries the flow itself rather than a snapshot of the levels.
        val levels = settings.eqLevelsFlow.stateIn(this, SharingStarted.Eagerly, null)
        @Suppress("UNCHECKED_CAST")
        val applyRange = BonesSuspendLambda(equalizer, null, 0.toByte()) as suspend (CrossfadeRange) -> Unit
        combine(settings.eqEnabledFlow, levels) { on, _ -> CrossfadeRange(levels, on == true) }
            .collect { range -> if (!bypassed) applyRange(range) }
    }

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
        settingsJob.cancel()
        equalizer.release()
    }

    companion object {
        @JvmField
        val COMPANION: Any = AudioEffect
    }
}
