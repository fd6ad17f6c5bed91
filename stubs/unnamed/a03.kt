// Compose runtime's MutableVector under a scrambled name: an array-backed list; b = add, l = size,
// l(index) = removeAt.
package unnamed

class a03(initial: Array<out Any?>) {
    /**
     * Only the length of initial is used here, while MutableVector keeps the array it is given as
     * its storage.
     */
    @JvmField
    var content: Array<Any?> = arrayOfNulls<Any?>(Math.max(initial.size, 1))

    @JvmField
    var l: Int = 0

    fun b(element: Any?): Boolean {
        if (l == content.size) {
            content = content.copyOf(content.size * 2)
        }
        content[l++] = element
        return true
    }

    fun l(index: Int): Any? {
        if (index < 0 || index >= l) throw IndexOutOfBoundsException("Index $index, size $l")
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, l - index - 1)
        content[--l] = null
        return removed
    }
}
