// Compose UI's ImageVector under its scrambled name: the stand-in ImageVector.
package unnamed

typealias es1 = ImageVector
