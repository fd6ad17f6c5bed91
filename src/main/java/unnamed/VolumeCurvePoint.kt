/*
 * Computes the two gains of a crossfade from a progress value.
 */
package unnamed

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/** Volumes of the outgoing and incoming track at one point of an equal-power crossfade. */
data class VolumeCurvePoint(
    @JvmField val outgoing: Float,
    @JvmField val incoming: Float,
) {
    companion object {
        /** progress runs from 0 (only the outgoing track) to 1 (only the incoming track), clamped. */
        @JvmStatic
        fun of(progress: Float): VolumeCurvePoint {
            val p = progress.coerceIn(0f, 1f).toDouble()
            // The gains lie on a quarter circle, so outgoing² + incoming² stays 1. At 0.5 both are
            // about 0.707, and at 0 they are 1 and 0. Out-of-range progress is clamped first.
            return VolumeCurvePoint(cos(p * PI / 2).toFloat(), sin(p * PI / 2).toFloat())
        }
    }
}
