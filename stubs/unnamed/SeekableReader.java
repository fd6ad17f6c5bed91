// Stand-in for Media3's OggSeeker: finds the stream's length and seek targets while an Ogg stream
// is read. read returns a position to continue from, or -(granule + 2) once a seek is done.
package unnamed;

import java.io.IOException;

public interface SeekableReader {
    long read(ExtractorInput input) throws IOException;

    SeekMap createSeekMap();

    void seek(long timeUs);
}
