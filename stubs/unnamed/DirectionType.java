// Stand-in for Compose Material3's SwipeToDismissBoxValue: the direction of a swipe-to-dismiss.
package unnamed;

public enum DirectionType {
    StartToEnd,
    EndToStart,
    Settled
}
