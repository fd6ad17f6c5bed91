// Stand-in for kotlin.jvm.internal.Ref.FloatRef as some callers name it: a float a lambda writes and
// its caller reads back (value, or floatValue()).
package unnamed

class FloatHolder {
    @JvmField
    var value: Float = 0f

    fun floatValue(): Float = value
}
