// Holder of library functions under a scrambled name: b = kotlinx.coroutines SupervisorJob(), A = Material3's
// MotionScheme spec for a token, g = Compose UI's changedToUp for a pointer change.
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object u12 {
    @JvmStatic
    fun b(): CompletableJob = SupervisorJob()

    /** The spring of the motion token (damping ratio and stiffness); the stand-in does not animate. */
    @JvmStatic
    fun A(token: ax2, composer: ti1): FloatArray = floatArrayOf(token.dampingRatio, token.stiffness)

    /** True when the pointer was pressed before and is up now, the change not yet consumed. */
    @JvmStatic
    fun g(change: nl3): Boolean = !change.isConsumed && change.previousPressed && !change.pressed
}
