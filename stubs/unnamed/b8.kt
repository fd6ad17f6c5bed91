// Holder of Compose UI values under a scrambled name: u = Alignment.CenterVertically; J/K/L/M = the
// ComposeUiNode setters SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash;
// R = the CoroutineContext key of JobSwapper's context element.
package unnamed

object b8 {
    /**
     * Here u is a plain string, not Compose's Alignment.CenterVertically object.
     */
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

    @JvmField
    val R: kotlin.coroutines.CoroutineContext.Key<*> = object : kotlin.coroutines.CoroutineContext.Key<mk0> {}
}
