// Material3's Surface under a scrambled holder name: keeps the modifier, shape and colours on the
// emitted surface and runs its content.
package unnamed

object qj4 {
    @JvmStatic
    fun a(
        modifier: UiModifier, shape: c84?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: Any?, composer: ti1, changed: Int, defaults: Int,
    ) {
        composer.startGroup(-513881741)
        composer.emit(ModifierElement.chain(modifier, "surface", shape, color, contentColor, tonalElevation, shadowElevation))
        // Unlike Material3, the content gets no LocalContentColor or LocalAbsoluteTonalElevation.
        Composer.invokeBody(content, composer, (changed shr 21) and 0xe)
        composer.endGroup(false)
    }
}
