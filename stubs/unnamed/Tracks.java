// Stand-in for Media3's Tracks: the track groups of the current item.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());

    public final List<TrackGroupInfo> groups;

    public Tracks(List<TrackGroupInfo> groups) {
        // A live view, not Media3's copy.
        this.groups = Collections.unmodifiableList(groups);
    }
}
