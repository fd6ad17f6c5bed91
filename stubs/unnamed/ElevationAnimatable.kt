// Stand-ins for Material3's elevation animation: Compose animation's Animatable<Dp> of an elevation
// (ElevationAnimatable: its target as an observed state, snapTo = updateValue, animateTo), the
// elevation settings it reads (SizeSource), Compose foundation's interactions (press, hover,
// focus) and animateElevation, which picks the tween by the interaction entered or left. No frames
// are drawn: an animation ends at its target at once.
package unnamed

class ElevationAnimatable(initial: FloatEquality) {
    /** The elevation the animation heads to; reads are observed. */
    @JvmField
    val sizeState = Target(initial)

    /** The elevation shown now. */
    var value: FloatEquality = initial
        private set

    /** snapTo: the elevation jumps to [target]. */
    suspend fun updateValue(target: FloatEquality) {
        sizeState.value = target
        value = target
    }

    suspend fun animateTo(target: FloatEquality, spec: MotionSpec) {
        sizeState.value = target
        value = target
    }

    class Target(initial: FloatEquality) {
        var value: FloatEquality = initial
            get() {
                Composer.recordRead(this)
                return field
            }
            set(newValue) {
                if (field == newValue) return
                field = newValue
                Composer.stateChanged(this)
            }
    }
}

/** The elevation a component rests at ([referenceValue], in dp) and the ones of its interactions. */
class SizeSource(
    @JvmField val defaultValue: Float,
    @JvmField val pressedValue: Float,
    @JvmField val referenceValue: Float,
    @JvmField val focusedValue: Float,
)

typealias UserInteraction = InteractionEvent

/** PressInteraction.Press at a position (packed offset). */
class PressEvent(@JvmField val pressPosition: Long) : InteractionEvent

/** HoverInteraction.Enter. */
class HoverEvent : InteractionEvent

/** FocusInteraction.Focus. */
class FocusEvent : InteractionEvent

object SizeAnimations {
    /** ElevationDefaults' tween into an interaction: 120 ms, fast-out-slow-in. */
    private val INCOMING = MotionSpec(120)

    /** Out of a press or focus: 150 ms. */
    private val OUTGOING = MotionSpec(150)

    /** Out of a hover: 120 ms. */
    private val HOVER_OUTGOING = MotionSpec(120)

    /**
     * animateElevation: animates to [target] dp with the spec of the interaction entered ([to]),
     * else of the one left ([from]); with neither it snaps.
     */
    @JvmStatic
    suspend fun animateSize(animatable: ElevationAnimatable, target: Float, from: InteractionEvent?, to: InteractionEvent?) {
        val spec = when {
            // Drag interactions get no spec here and snap; Material3 also animates into and out of
            // drags with these tweens.
            to != null -> if (to is PressEvent || to is HoverEvent || to is FocusEvent) INCOMING else null
            from != null -> when (from) {
                is PressEvent, is FocusEvent -> OUTGOING
                is HoverEvent -> HOVER_OUTGOING
                else -> null
            }
            else -> null
        }
        if (spec != null) {
            animatable.animateTo(FloatEquality(target), spec)
        } else {
            animatable.updateValue(FloatEquality(target))
        }
    }
}
