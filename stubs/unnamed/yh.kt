// Compose UI's AnnotatedString under its scrambled name: the plain text (k) without spans;
// subSequence gives the text between two offsets.
package unnamed

class yh(@JvmField val k: String) {
    /**
     * A start after the end throws StringIndexOutOfBoundsException from substring here, whereas
     * AnnotatedString.subSequence fails its require with IllegalArgumentException.
     */
    fun subSequence(startIndex: Int, endIndex: Int): yh = yh(k.substring(startIndex, endIndex))

    override fun toString(): String = k

    override fun equals(other: Any?): Boolean = other is yh && other.k == k

    override fun hashCode(): Int = k.hashCode()
}
