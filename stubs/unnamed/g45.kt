// kotlin.time.TimeSource under its scrambled name.
package unnamed

typealias g45 = kotlin.time.TimeSource
