// Stand-in for Media3's TrackSelector: the track selection policy a player is built with.
package unnamed;

public abstract class SelectionPolicy {
}
