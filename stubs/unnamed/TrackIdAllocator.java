// Stand-in for Media3's TsPayloadReader.TrackIdGenerator: track ids of a program, "program/pid".
package unnamed;

public final class TrackIdAllocator {
    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    private int trackId = Integer.MIN_VALUE;

    public TrackIdAllocator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
    }

    public int getTrackId() {
        if (trackId == Integer.MIN_VALUE) throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        return trackId;
    }

    public String getFormatId() {
        return prefix + getTrackId();
    }
}
