// Stand-in for Media3's TS SectionPayloadReader: reads the payload of complete PSI sections
// (program association and program map tables) of one PID.
package unnamed;

public interface SectionPayloadConsumer {
    void initialize(TimestampCorrector timestampAdjuster, ExtractorSink extractorOutput, TrackIdAllocator idGenerator);

    void consume(ParsableBytes sectionData);
}
