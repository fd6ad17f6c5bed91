// Compose UI's PointerEventPass: hl3 is its stand-in (Initial, Main, Final).
package unnamed

typealias EventPass = hl3
