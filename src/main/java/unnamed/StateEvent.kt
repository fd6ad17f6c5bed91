package unnamed

/** The player lock was switched on or off. */
data class StateEvent(@JvmField val enabled: Boolean)
