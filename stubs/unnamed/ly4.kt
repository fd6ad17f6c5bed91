// Material3's Typography under a scrambled name: m = the text style menu items use (labelLarge).
package unnamed

/**
 * m defaults to null here, while Material3's labelLarge is always a TextStyle.
 */
class ly4(@JvmField val m: Any? = null)
