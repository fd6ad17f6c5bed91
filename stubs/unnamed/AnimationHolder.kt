// Stand-in for a Compose state object that owns an Animatable (as Material's swipe and drawer
// states do): the animator it moves.
package unnamed

class AnimationHolder(@JvmField val animator: Any)
