package unnamed

/** A position (or any long) carried as an object. */
class LongValue(@JvmField val value: Long)
