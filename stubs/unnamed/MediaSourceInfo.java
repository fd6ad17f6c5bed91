// Stand-in for Media3's MediaSourceList.MediaSourceHolder: one child source in the playlist, its uid
// (timelineUid), the periods of it that are active and the index of its first window in the
// playlist's timeline (windowOffset).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceInfo {
    public final Object timelineUid = new Object();
    public final List<MediaPeriodId> mediaPeriods = new ArrayList<>();
    public int windowOffset;
    public boolean removed;
}
