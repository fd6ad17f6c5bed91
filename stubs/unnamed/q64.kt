// Stand-in for Glance's SessionManager (androidx.glance.session) under its scrambled name: the
// interface w64 (its implementation) fills in; w64 adds no overrides, so it has no members here.
package unnamed

interface q64
