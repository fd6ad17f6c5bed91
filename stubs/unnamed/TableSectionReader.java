// Stand-in for Media3's TS SectionReader: the reader of one PID's sections, handing each section to
// its payload reader.
package unnamed;

public final class TableSectionReader {
    public final SectionPayloadConsumer reader;

    public TableSectionReader(SectionPayloadConsumer reader) {
        this.reader = reader;
    }

    public void init(TimestampCorrector timestampAdjuster, ExtractorSink extractorOutput, TrackIdAllocator idGenerator) {
        reader.initialize(timestampAdjuster, extractorOutput, idGenerator);
    }

    public void consume(ParsableBytes section) {
        // Passed straight on; Media3 first reassembles sections from packets.
        reader.consume(section);
    }
}
