// Material3's AlertDialog under a scrambled holder name: nothing is drawn; the dialog (with its dismiss
// action) is emitted and its title, text and buttons run in order.
package unnamed

object ox1 {
    @JvmStatic
    fun a(
        onDismissRequest: ih1, confirmButton: Any?, modifier: Any?, dismissButton: Any?, title: Any?, text: Any?,
        shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        properties: Any?, composer: ti1, changed: Int, defaults: Int,
    ) {
        composer.startGroup(-2081346864)
        composer.emit(ModifierElement.chain(
            (modifier as? UiModifier) ?: ModifierCompanion.INSTANCE, "alertDialog", onDismissRequest, shape, properties
        ))
        // The slots run inline here, while Material3 composes them in a separate dialog window.
        Composer.invokeBody(title, composer, 0)
        Composer.invokeBody(text, composer, 0)
        Composer.invokeBody(dismissButton, composer, 0)
        Composer.invokeBody(confirmButton, composer, 0)
        composer.endGroup(false)
    }
}
