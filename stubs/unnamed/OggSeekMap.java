// Stand-in for Media3's DefaultOggSeeker.OggSeekMap: seeks an Ogg stream by estimating a byte
// position from the granule proportion, 30000 bytes early, inside the payload range.
package unnamed;

public final class OggSeekMap implements SeekMap {
    private final OggExtractor seeker;

    public OggSeekMap(OggExtractor seeker) {
        this.seeker = seeker;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return seeker.streamReader.convertGranuleToTime(seeker.totalGranules);
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        long granule = seeker.streamReader.convertTimeToGranule(timeUs);
        long start = seeker.payloadStartPosition;
        long estimate = start + granule * (seeker.end - start) / seeker.totalGranules - 30000L;
        SeekPoint point = new SeekPoint(timeUs, MediaUtil.constrainLong(estimate, start, seeker.end - 1L));
        return new SeekPoints(point, point);
    }
}
