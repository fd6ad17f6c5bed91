// Material3's MenuItemColors under a scrambled name: text and icon colours, enabled and disabled.
package unnamed

class os2(
    @JvmField val textColor: Long,
    @JvmField val leadingIconColor: Long,
    @JvmField val trailingIconColor: Long,
    @JvmField val disabledTextColor: Long,
    @JvmField val disabledLeadingIconColor: Long,
    @JvmField val disabledTrailingIconColor: Long,
) {
    fun textColor(enabled: Boolean): Long = if (enabled) textColor else disabledTextColor

    fun leadingIconColor(enabled: Boolean): Long = if (enabled) leadingIconColor else disabledLeadingIconColor

    fun trailingIconColor(enabled: Boolean): Long = if (enabled) trailingIconColor else disabledTrailingIconColor
}
