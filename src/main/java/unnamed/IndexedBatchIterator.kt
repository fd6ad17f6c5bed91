package unnamed

/**
 * Walks the linked entries of [source] starting at the head, storing each visited index in
 * [collector] before yielding that entry's value.
 */
class IndexedBatchIterator(
    private val source: NodeSource,
    private val collector: BatchLens,
) {
    suspend operator fun SequenceScope<Any?>.invoke() {
        // Each link packs the next index into bits 31 to 61; Int.MAX_VALUE marks the end of the
        // chain.
        val links = source.table.links
        var index = source.table.head
        while (index != Int.MAX_VALUE) {
            val nextChild = (links[index] shr 31 and 0x7fffffffL).toInt()
            // The index is set before yield so the consumer sees the current entry's position.
            collector.index = index
            yield(source.table.values[index])
            index = nextChild
        }
    }
}
