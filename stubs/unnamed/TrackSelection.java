// Stand-in for Media3's ExoTrackSelection: the tracks chosen from one TrackGroup.
package unnamed;

public interface TrackSelection {
}
