// Stand-in for Media3's MediaSource.MediaPeriodId: names one period of a timeline.
package unnamed;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /** Media3's copyWithPeriodUid: the same period under another period uid. */
    public MediaPeriodId withPair(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid) ? this : new MediaPeriodId(newPeriodUid, windowSequenceNumber);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaPeriodId)) return false;
        MediaPeriodId id = (MediaPeriodId) other;
        return Objects.equals(periodUid, id.periodUid) && windowSequenceNumber == id.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
