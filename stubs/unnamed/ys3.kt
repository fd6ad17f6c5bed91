// kotlin.jvm.internal.Ref.FloatRef under its scrambled name, its element named j.
package unnamed

class ys3 {
    @JvmField
    var j: Float = 0f
}
