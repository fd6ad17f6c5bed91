// The graphics-layer block of Material3's DropdownMenu under a scrambled name: sets scale and alpha from
// the animated states (in inspection mode from the expanded state) and the transform origin.
package unnamed

class vs2(
    private val inspectionMode: Boolean,
    private val expandedState: zz2,
    private val transformOriginState: yz2,
    private val scale: Any?,
    private val alpha: Any?,
) : kh1 {
    /** The layer's properties, written by name into the layer scope (a mutable map). */
    @Suppress("UNCHECKED_CAST")
    override fun b(p1: Any?): Any? {
        val layer = p1 as MutableMap<String, Any?>
        val expanded = expandedState.targetState.value == true
        val scaleValue = if (inspectionMode) (if (expanded) 1.0f else 0.8f) else (scale as MutableValue).value
        val alphaValue = if (inspectionMode) (if (expanded) 1.0f else 0.0f) else (alpha as MutableValue).value
        layer["scaleX"] = scaleValue
        layer["scaleY"] = scaleValue
        layer["alpha"] = alphaValue
        layer["transformOrigin"] = transformOriginState.value
        return Unit
    }
}
