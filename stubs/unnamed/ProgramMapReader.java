// Stand-in for Media3's TsExtractor.PmtReader: reads one program map table (table id 2), records the
// stream type of each elementary PID, then retires itself; once every PMT is read the tracks end.
package unnamed;

public final class ProgramMapReader implements SectionPayloadConsumer {
    public final TsStreamExtractor extractor;
    public final int pid;
    private final BitReader header = new BitReader(new byte[5]);

    public ProgramMapReader(TsStreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void initialize(TimestampCorrector timestampAdjuster, ExtractorSink extractorOutput, TrackIdAllocator idGenerator) {
    }

    @Override
    public void consume(ParsableBytes data) {
        if (data.readUnsignedByte() != 2) return;
        // section length (2), program number (2), version (1), section numbers (2), PCR PID (2)
        data.skipBytes(9);
        data.readBytes(header.data, 0, 2);
        header.setPosition(4);
        data.skipBytes(header.readBits(12));
        // Each entry is 5 bytes plus its descriptors; the last 4 bytes are the CRC.
        while (data.bytesLeft() > 4) {
            data.readBytes(header.data, 0, 5);
            header.setPosition(0);
            int streamType = header.readBits(8);
            header.skipBits(3);
            int elementaryPid = header.readBits(13);
            header.skipBits(4);
            int infoLength = header.readBits(12);
            data.skipBytes(Math.min(infoLength, data.bytesLeft()));
            // Only the stream type is kept; Media3's reader also parses the descriptors and
            // creates a payload reader for each elementary stream.
            extractor.streamTypes.put(elementaryPid, streamType);
        }
        extractor.sectionReaders.remove(pid);
        extractor.remainingPmtCount = extractor.remainingPmtCount > 0 ? extractor.remainingPmtCount - 1 : 0;
        if (extractor.remainingPmtCount == 0) extractor.tracksEnded = true;
    }
}
