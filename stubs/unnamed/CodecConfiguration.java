// Stand-in for Media3's MediaCodecAdapter.Configuration: what a codec adapter factory needs to
// create and configure a MediaCodec.
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * Holds no Format, unlike Media3's Configuration, which also carries the track's Format.
 */
public final class CodecConfiguration {
    public final CodecDetails codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;
    public final CodecController codecController;

    public CodecConfiguration(CodecDetails codecInfo, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto,
            CodecController codecController) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
        this.codecController = codecController;
    }
}
