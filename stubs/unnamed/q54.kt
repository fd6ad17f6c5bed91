// Stand-in for Glance's TimeoutOptions (androidx.glance.session) under its scrambled name, built with
// a kind byte as the folded classes are; it keeps the kind it was made with.
package unnamed

class q54(@JvmField val kind: Byte)
