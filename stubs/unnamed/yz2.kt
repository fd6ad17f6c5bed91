// Compose runtime's MutableState (here of a TransformOrigin) under a scrambled name: the stand-in StateHolder.
package unnamed

typealias yz2 = StateHolder<Any?>
