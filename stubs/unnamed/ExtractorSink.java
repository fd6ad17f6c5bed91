// Stand-in for Media3's ExtractorOutput: where an extractor declares its tracks and seek map.
package unnamed;

public interface ExtractorSink {
    SampleOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
