// Compose UI's PointerEventPass under a scrambled name.
package unnamed

enum class hl3 { Initial, Main, Final }
