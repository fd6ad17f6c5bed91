// kotlin.Lazy under its scrambled name.
package unnamed

typealias a42 = Lazy<Any?>
