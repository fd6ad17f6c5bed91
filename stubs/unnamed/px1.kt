// Holder of library values under a scrambled name: p = Compose animation's Float.VectorConverter (float to a
// one-element vector and back), g = Intrinsics.areEqual.
package unnamed

object px1 {
    /**
     * A Pair here, not Compose's TwoWayConverter over AnimationVector1D.
     */
    @JvmField
    val p: Pair<(Float) -> FloatArray, (FloatArray) -> Float> =
        Pair({ value: Float -> floatArrayOf(value) }, { vector: FloatArray -> vector[0] })

    @JvmStatic
    fun g(first: Any?, second: Any?): Boolean = first == second
}
