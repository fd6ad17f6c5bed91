// Stand-ins for androidx.collection's MutableOrderedScatterSet as its iterator (IndexedBatchIterator)
// walks it: NodeTable keeps the elements in insertion order as a doubly linked chain over a slot array
// (each link packs the previous slot in bits 0-30 and the next slot in bits 31-61, Int.MAX_VALUE
// meaning none); NodeSource is the set view holding the table; BatchLens is the iterator's cursor
// (the slot of the element handed out last, which its remove() drops).
package unnamed

class NodeTable {
    @JvmField
    var links: LongArray = LongArray(8)

    @JvmField
    var values: Array<Any?> = arrayOfNulls(8)

    @JvmField
    var head: Int = Int.MAX_VALUE

    @JvmField
    var tail: Int = Int.MAX_VALUE

    private var size = 0

    /**
     * Finds a duplicate by walking the whole chain and always appends at a fresh slot, so removed
     * slots are never reused here, unlike androidx.collection, which hashes the value to find its
     * slot.
     */
    fun add(value: Any?): Boolean {
        var slot = head
        while (slot != Int.MAX_VALUE) {
            if (values[slot] == value) return false
            slot = next(slot)
        }
        if (size == values.size) {
            values = values.copyOf(size * 2)
            links = links.copyOf(size * 2)
        }
        val index = size++
        values[index] = value
        links[index] = pack(tail, Int.MAX_VALUE)
        if (tail == Int.MAX_VALUE) head = index else links[tail] = pack(prev(tail), index)
        tail = index
        return true
    }

    /** Unlinks the slot; the slot itself is not reused. */
    fun removeAt(index: Int) {
        val before = prev(index)
        val after = next(index)
        if (before == Int.MAX_VALUE) head = after else links[before] = pack(prev(before), after)
        if (after == Int.MAX_VALUE) tail = before else links[after] = pack(before, next(after))
        values[index] = null
    }

    private fun prev(index: Int): Int = (links[index] and 0x7fffffffL).toInt()

    private fun next(index: Int): Int = (links[index] shr 31 and 0x7fffffffL).toInt()

    private fun pack(prev: Int, next: Int): Long =
        (prev.toLong() and 0x7fffffffL) or ((next.toLong() and 0x7fffffffL) shl 31)
}

class NodeSource(@JvmField val table: NodeTable)

class BatchLens(@JvmField val source: NodeSource) {
    @JvmField
    var index: Int = -1

    fun remove() {
        if (index != -1) {
            source.table.removeAt(index)
            index = -1
        }
    }
}
