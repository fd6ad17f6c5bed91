// Stand-in for Compose UI unit's LayoutDirection.
package unnamed

enum class Direction {
    Ltr,
    Rtl
}
