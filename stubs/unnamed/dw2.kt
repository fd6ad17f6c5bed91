// Compose UI's Modifier under a scrambled name: the stand-in UiModifier.
package unnamed

typealias dw2 = UiModifier
