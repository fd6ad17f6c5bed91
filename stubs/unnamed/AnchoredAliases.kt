// Compose foundation's anchored-draggable types under the scrambled names w84 (the animateTo body of
// AnchoredDraggableState) uses: z9 AnchoredDragScope, oh2 DraggableAnchors (DragAnchors), y84 the
// anchor value, x84 AnchoredDraggableState (AnchoredDragTarget), ba1 the AnimationSpec (MotionSpec).
package unnamed

typealias z9 = AnchoredDragScope

typealias oh2 = DragAnchors

typealias y84 = Any

typealias x84 = AnchoredDragTarget

typealias ba1 = MotionSpec
