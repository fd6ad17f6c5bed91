// Compose UI's TextFieldValue under its scrambled name: the text (a) and the selection (b, a TextRange
// packed as start in the high and end in the low 32 bits).
package unnamed

/**
 * Has no composition field, unlike Compose's TextFieldValue.
 */
class qp4(@JvmField val a: yh, @JvmField val b: Long)
