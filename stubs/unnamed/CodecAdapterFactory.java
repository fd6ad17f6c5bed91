// Stand-in for Media3's MediaCodecAdapter.Factory.
package unnamed;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createDecoder(CodecConfiguration configuration) throws IOException;
}
