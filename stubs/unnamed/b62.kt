// kotlin.LazyThreadSafetyMode under its scrambled name.
package unnamed

typealias b62 = LazyThreadSafetyMode
