// Holder of Compose runtime functions under a scrambled name: d0 = rememberComposableLambda(key, tracked, block),
// f = mutableStateListOf().
package unnamed

object yx4 {
    @JvmStatic
    fun f(): StateList = StateList()

    @JvmStatic
    fun d0(key: Int, block: Any?, composer: ti1): ComposableLambdaHolder {
        val remembered = composer.rememberedValue()
        if (remembered is ComposableLambdaHolder) {
            remembered.update(block)
            return remembered
        }
        val holder = ComposableLambdaHolder(key, true, block)
        composer.updateRememberedValue(holder)
        return holder
    }
}
