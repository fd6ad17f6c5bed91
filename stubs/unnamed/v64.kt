// Stand-in for Glance's SessionManagerScope (androidx.glance.session) under its scrambled name: the
// scope that w64 (the session manager) hands to the blocks run under its lock; it keeps the manager.
package unnamed

class v64(@JvmField val manager: w64)
