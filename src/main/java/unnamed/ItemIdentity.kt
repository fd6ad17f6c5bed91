/*
 * Wraps an item so equality and hash use object identity; two equal but distinct items give
 * different keys.
 */
package unnamed

/** Identity key of a queue item without an occurrence id: equal only to a key of the same object. */
class ItemIdentity(@JvmField val item: Any) {
    override fun equals(other: Any?): Boolean = other is ItemIdentity && other.item === item

    override fun hashCode(): Int = System.identityHashCode(item)
}
