// Holder of Compose UI values under a scrambled name: u = Alignment.CenterVertically; J/K/L/M = the
// ComposeUiNode setters SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash.
package unnamed

object b8 {
    @JvmField
    val u: Any = "Alignment.CenterVertically"

    @JvmField
    val J: SetterKey = Tokens.setModifier

    @JvmField
    val K: SetterKey = Tokens.setLocalValues

    @JvmField
    val L: SetterKey = Tokens.setMeasurePolicy

    @JvmField
    val M: SetterKey = Tokens.setKeyHash
}
