// Compose UI's SolidColor brush under its scrambled name: the stand-in SolidBrush.
package unnamed

typealias ce4 = SolidBrush
