// Stand-in for Media3's Ogg StreamReader, as far as seeking needs it: granule and time conversion
// at the stream's sample rate.
package unnamed;

public class StreamReader {
    public int sampleRate;

    public long convertGranuleToTime(long granule) {
        return granule * 1000000L / sampleRate;
    }

    public long convertTimeToGranule(long timeUs) {
        return sampleRate * timeUs / 1000000L;
    }
}
